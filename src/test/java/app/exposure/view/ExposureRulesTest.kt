package app.exposure.view

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.page.PageRegistry
import app.page.chain.LogPage
import app.page.chain.PageManager
import app.page.chain.WebViewPage
import app.trace.TraceHook
import app.trace.TraceSdk
import app.trace.util.TraceDispatcher
import app.trace.viewmodel.bindTrace
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExposureRulesTest {
    private val exposed = mutableListOf<JsonObject>()

    @Before
    fun catchEvents() {
        // The hook takes the events before the logger, as MyApplication's hook could
        TraceSdk.registerHook(object : TraceHook {
            override fun onPageEvent(page: LogPage, show: Boolean) = true
            override fun interceptLog(type: String, data: JsonObject): Boolean {
                if (type == "Expose") exposed += data
                return true
            }
        })
    }

    @After
    fun release() {
        TraceDispatcher.setHook(null)
    }

    @Test
    fun itemIsSeenAfterHalfASecondInViewAndOnceInTenSeconds() {
        val page = WebViewPage().apply {
            setType(PageRegistry.Page.SEARCH.pageKey)
            setClassName("Search")
        }
        val tracker = page.exposureTracker
        PageManager.attachPage(page)
        val looper = shadowOf(Looper.getMainLooper())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = FrameLayout(activity)
        activity.setContentView(list)
        fun card(primaryId: String): View {
            val card = View(activity)
            list.addView(card, FrameLayout.LayoutParams(200, 120))
            looper.idle()
            val helper = TraceEvent2.create(true)
            helper.setExposureTracker(tracker)
            helper.setTraceItem(TraceItem(traceAction = "search_result", primaryId = primaryId))
            bindTrace(card, helper)
            return card
        }

        val first = card("p1")
        looper.idleFor(Duration.ofMillis(300))
        list.removeView(first)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(0, exposed.size)

        list.addView(first)
        looper.idleFor(Duration.ofMillis(600))
        assertEquals(1, exposed.size)
        assertEquals("search_result_view", exposed[0]["event_id"].asString)
        assertEquals("p1", exposed[0]["expose_primary_id"].asString)

        // The same item on another card, shown again well within ten seconds: not reported twice
        list.removeView(first)
        Thread.sleep(600)
        card("p1")
        looper.idleFor(Duration.ofMillis(600))
        assertEquals(1, exposed.size)

        card("p2")
        looper.idleFor(Duration.ofMillis(600))
        assertEquals(2, exposed.size)
        assertEquals("p2", exposed[1]["expose_primary_id"].asString)
    }
}
