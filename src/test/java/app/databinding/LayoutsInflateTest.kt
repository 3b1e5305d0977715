package app.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import fm.qingting.base.database.UserData
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Every layout of the app inflates; those with a binding inflate through the mapper into their
 * Impl with every view the binding maps found.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** The binding's view and included-binding fields (its base's and its own) that stayed null. */
    private fun unmapped(binding: ViewDataBinding): List<String> =
        generateSequence<Class<*>>(binding.javaClass) { it.superclass }
            .takeWhile { it != ViewDataBinding::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }
            .filter { it.isAccessible = true; it.get(binding) == null }
            .map { it.name }
            .toList()

    @Test
    fun everyLayoutInflatesAndItsBindingFindsEveryView() {
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        var bound = 0
        // the app's own layouts (R.layout also holds the libraries')
        val own = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val failures = own.mapNotNull { name ->
            runCatching {
                val id = R.layout::class.java.getField(name).getInt(null)
                val merge = File("src/main/res/layout/$name.xml").readText().contains("<merge")
                val binding = if (merge) null else DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, false)
                if (binding == null) {
                    inflater.inflate(id, parent, merge)
                } else {
                    bound++
                    unmapped(binding).takeIf { it.isNotEmpty() }?.let { error("${binding.javaClass.simpleName} found no $it") }
                }
            }.exceptionOrNull()?.let { "$name: $it" }
        }
        assertEquals("", failures.joinToString("\n"))
        // the layouts behind the binding classes, not a few
        assertEquals(true, bound > 100)
    }

    @Test
    fun aLiveDataChangeRebindsTheView() {
        val binding = DataBindingUtil.inflate<ActivitySettingBinding>(LayoutInflater.from(activity), R.layout.activity_setting, null, false)
        binding.lifecycleOwner = activity
        UserInfo.userLD.value = null
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.tvLogout.visibility)

        // the settings screen shows "log out" once the global login LiveData says so
        UserInfo.userLD.value = UserData("1001", "a", "", "r", "林间")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.tvLogout.visibility)
    }
}
