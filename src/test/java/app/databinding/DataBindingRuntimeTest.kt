package app.databinding

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.adapters.setScrollXRelative
import app.binding.adapters.setScrollYRelative
import androidx.test.core.app.ApplicationProvider
import fm.qingting.islands.R
import fm.qingting.islands.net.bean.CountryBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingRuntimeTest {
    private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun countryRowMapsItsViewsAndShowsTheBoundCountry() {
        val binding = DataBindingUtil.inflate<ItemAreaCodeCountryBinding>(inflater, R.layout.item_area_code_country, null, false)
        // the mapper picked the layout's Impl from its root tag; the divider came by its id
        assertEquals(CountryItemBinding::class.java, binding.javaClass)
        assertEquals(R.id.divider_bottom, binding.dividerBottom.id)
        assertSame(binding, DataBindingUtil.bind<ItemAreaCodeCountryBinding>(binding.root))

        binding.country = CountryBean("+853", "Macau")
        shadowOf(Looper.getMainLooper()).idle()

        // the two text views are found only by their binding_1 / binding_2 tags
        val texts = (binding.root as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("Macau", (texts.getChildAt(0) as TextView).text.toString())
        assertEquals("+853", (texts.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun relativeScrollAppliesTheLatestRatioAtEachLayout() {
        val view = View(ApplicationProvider.getApplicationContext())
        val layout = { size: Int ->
            val spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
            view.forceLayout()
            view.measure(spec, spec)
            view.layout(0, 0, size, size)
        }
        // bound before the first measure, applied once the view has its size
        view.setScrollXRelative(0.25f)
        view.setScrollYRelative(0.5f)
        layout(400)
        assertEquals(100 to 200, view.scrollX to view.scrollY)
        // a ratio bound later holds through the next layout
        view.setScrollXRelative(0.5f)
        layout(200)
        assertEquals(100 to 100, view.scrollX to view.scrollY)
    }
}
