package fm.qingting.islands.web

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import fm.qingting.islands.R
import fm.qingting.islands.SplashActivity
import fm.qingting.islands.view.QTWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.StandIn
import webview.bridge.WebViewJsBridge
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * A web page as the first-run agreement links to it: WebActivity opens the URL in its QTWebView
 * with the `logger` bridge, the nav bar shows the page's title, and what the page's script logs
 * through the bridge reaches the tracker. Started without a URL it closes with a tip.
 */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    // The tracker records as the app's logger wrote them: RC4 with MyApplication's key, then gzip.
    private fun trackerTexts() = StandIn.server.trackerRecords().map { r ->
        val cipher = Cipher.getInstance("RC4").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec("TRACE_SECRET_KEY".toByteArray(), "RC4")) }
        GZIPInputStream(cipher.doFinal(r.body).inputStream()).reader().readText()
    }

    @Test
    fun theAgreementLinkOpensThePageWithItsTitleAndLogsThroughTheBridge() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val text = splash.supportFragmentManager.findFragmentByTag("splash_dialog")!!.requireView().findViewById<TextView>(R.id.tv_dialog_content)
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).first().onClick(text)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<QTWebView>(R.id.webview)
        val page = shadowOf(webView)
        assertEquals(StandIn.server.baseUrl() + "user-common/agreement.html", page.lastLoadedUrl)

        page.webChromeClient!!.onReceivedTitle(webView, "用户协议")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.navBar.findTextView("用户协议"))

        (page.getJavascriptInterface("logger") as WebViewJsBridge).action("{\"event_id\":\"agreement_read\",\"section\":\"2\"}")
        StandIn.waitFor("the page's log at the tracker") { trackerTexts().any { it.contains("agreement_read") } }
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
