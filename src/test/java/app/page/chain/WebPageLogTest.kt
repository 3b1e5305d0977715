package app.page.chain

import android.app.Application
import android.os.Looper
import app.page.PageRegistry
import app.trace.TraceHook
import app.trace.TraceSdk
import app.trace.util.TraceDispatcher
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPageLogTest {
    private val chains = mutableListOf<JsonObject>()

    @Before
    fun catchEvents() {
        TraceSdk.registerHook(object : TraceHook {
            override fun onPageEvent(page: LogPage, show: Boolean) = true
            override fun interceptLog(type: String, data: JsonObject): Boolean {
                if (type == "PageChain") chains += data
                return true
            }
        })
    }

    @After
    fun release() {
        TraceDispatcher.setHook(null)
    }

    // Plays the H5 page's part: it sets its values and answers the work-done call, as the page's JS does
    private class H5Page : JsBridge {
        var js: WebViewPage.JsInterface? = null
        val evaluated = mutableListOf<String>()

        override fun addJsInterface(jsInterface: Any) {
            js = jsInterface as WebViewPage.JsInterface
        }

        override fun evaluateJs(function: String) {
            evaluated += function
            if (function == "QTPageChain.setWebViewWorkDone()") {
                js!!.multiset("{\"read_percent\":80,\"section\":\"intro\"}")
                js!!.setWebViewWorkDone()
            }
        }
    }

    @Test
    fun leavingAWebPageLogsWhatItsScriptSetBeforeTheChainIsSent() {
        val looper = shadowOf(Looper.getMainLooper())
        val web = WebViewPage().apply {
            setType(PageRegistry.Page.ALBUM.pageKey)
            setClassName("AlbumWebDetailFragment")
        }
        PageManager.attachPage(web)
        val h5 = H5Page()
        web.attachJsService(h5)
        h5.js!!.set("scroll", "{\"y\":120}")
        looper.idle()

        PageManager.attachPage(WebViewPage().apply { setType(PageRegistry.Page.PLAYER.pageKey) })
        looper.idle()

        val chain = chains.single { it["#C"].asJsonObject["t"].asString == "Album" }
        assertEquals("Player", chain["#N"].asJsonObject["t"].asString)
        val log = chain["d"].asJsonObject
        assertEquals(120, log["scroll"].asJsonObject["y"].asInt)
        assertEquals(80, log["read_percent"].asInt)
        assertEquals("intro", log["section"].asString)
        assertEquals(1, h5.evaluated.count { it.contains("onPageHide") })
    }
}
