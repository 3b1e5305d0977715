package fm.qingting.islands.web

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.core.AppUrls
import fm.qingting.islands.R
import fm.qingting.islands.view.QTWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import webview.bridge.WebViewJsBridge

/**
 * A web page opened by URL: the page loads in the QTWebView with the `logger` bridge attached, the
 * nav bar shows the page's title, and an activity started without a URL closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebActivityTest {

    @Test
    fun opensTheUrlAndShowsThePageTitle() {
        val server = StandInServer.start(0)
        System.setProperty("islands.publicHost", server.baseUrl())
        val url = AppUrls.publicUrl(AppUrls.AGREEMENT_URL)
        assertTrue(url.startsWith(server.baseUrl()))
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java)
            .putExtra(WebActivity.EXTRA_WEB_URL, url)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<QTWebView>(R.id.webview)
        val shadow = shadowOf(webView)
        assertEquals(url, shadow.lastLoadedUrl)
        assertTrue(shadow.getJavascriptInterface("logger") is WebViewJsBridge)

        shadow.webChromeClient!!.onReceivedTitle(webView, "用户协议")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.navBar.findTextView("用户协议"))
        server.stop()
    }

    @Test
    fun withoutUrlItClosesWithATip() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals("参数异常", ShadowToast.getTextOfLatestToast())
    }

    private fun android.view.View.findTextView(text: String): Boolean {
        if (this is TextView) return this.text.toString() == text
        if (this is android.view.ViewGroup) {
            for (i in 0 until childCount) if (getChildAt(i).findTextView(text)) return true
        }
        return false
    }
}
