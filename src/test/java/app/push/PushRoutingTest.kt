package app.push

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.album.SettingsHolder
import app.util.SharedPrefs
import com.umeng.message.entity.UMessage
import fm.qingting.islands.MainActivity
import fm.qingting.islands.MyApplication
import fm.qingting.islands.R
import fm.qingting.islands.SplashActivity
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.detail.DeepLinkTestActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.mfr.MfrMessageActivity
import fm.qingting.islands.mine.UserPageActivity
import fm.qingting.islands.web.WebActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import java.time.Duration

/** Push bodies, clipboard codes and deep links routed by PushRouter to their screens. */
@RunWith(RobolectricTestRunner::class)
class PushRoutingTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    private fun body(type: String, obj: String) =
        JSONObject().put("msg_type", type).put("msg_obj", obj).toString()

    private fun startMain(intent: Intent? = null): org.robolectric.android.controller.ActivityController<MainActivity> {
        SharedPrefs.put(app, "SP_SHOW_SPLASH_DIALOG", true)
        SharedPrefs.put(app, "SP_SHOWED_WELCOME_ACTIVITY", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** The opened screen and the value its launcher put in, as "Class:value". */
    private fun opened(intent: Intent?): String {
        val value = intent?.extras?.keySet()?.map { intent.extras!!.get(it) }?.firstOrNull { it is String }
        return "${intent?.component?.shortClassName?.substringAfterLast('.')}:$value"
    }

    @Test
    fun clipboardCodesOpenTheirScreens() {
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val url = StandIn.server.baseUrl() + "user-common/agreement.html"
        val routes = listOf(
            body("101", """{"id":"302"}""") to "ProgramDetailActivity:302",
            body("201", """{"id":"201"}""") to "AlbumDetailActivity:201",
            body("301", """{"id":"1002"}""") to "UserPageActivity:1002",
            body("501", """{"url":"$url"}""") to "WebActivity:$url",
        )
        for ((code, screen) in routes) {
            clipboard.setPrimaryClip(ClipData.newPlainText("code", code))
            val main = startMain().get()
            assertEquals(screen, opened(shadowOf(main).nextStartedActivity))
            // the code is used once
            assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
        }

        clipboard.setPrimaryClip(ClipData.newPlainText("code", body("401", "")))
        val controller = startMain()
        val toMine = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMine.component?.className)
        controller.newIntent(toMine)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, controller.get().findViewById<ViewPager>(R.id.container).currentItem)
    }

    @Test
    fun aNotificationTapOpensItsScreen() {
        val message = UMessage(JSONObject().put("msg_id", "m1").put("display_type", "notification").put("body", JSONObject()).put("extra", JSONObject().put("msg_type", "201").put("msg_obj", """{"id":"202"}""")))

        PushClickHandler().launchApp(app, message)

        assertEquals("AlbumDetailActivity:202", opened(shadowOf(app).nextStartedActivity))

        // an object that is not JSON (the bare id) opens nothing, and the tap does not crash
        val bare = UMessage(JSONObject().put("msg_id", "m2").put("display_type", "notification").put("body", JSONObject()).put("extra", JSONObject().put("msg_type", "201").put("msg_obj", "202")))
        PushClickHandler().launchApp(app, bare)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aVendorChannelTapGoesThroughTheSplashToItsScreen() {
        val body = JSONObject().put("extra", JSONObject(body("201", """{"id":"203"}"""))).toString()
        val mfr = Robolectric.buildActivity(MfrMessageActivity::class.java, Intent().putExtra("body", body)).setup().get()
        var toSplash: Intent? = null
        StandIn.waitFor("the splash") { toSplash = shadowOf(mfr).nextStartedActivity; toSplash != null }
        assertEquals(SplashActivity::class.java.name, toSplash!!.component?.className)

        SharedPrefs.put(app, "SP_SHOW_SPLASH_DIALOG", true)
        SharedPrefs.put(app, "SP_SHOWED_WELCOME_ACTIVITY", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val main = startMain(shadowOf(splash).nextStartedActivity).get()

        assertEquals("AlbumDetailActivity:203", opened(shadowOf(main).nextStartedActivity))
    }

    @Test
    fun aDeepLinkOnAColdStartGoesThroughTheSplash() {
        SettingsHolder.isEnabled = false
        val link = Uri.parse("islands://open").buildUpon()
            .appendQueryParameter("extra", body("101", """{"id":"303"}""")).build()
        val deepLink = Robolectric.buildActivity(DeepLinkTestActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val toSplash = shadowOf(deepLink).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component?.className)

        SharedPrefs.put(app, "SP_SHOW_SPLASH_DIALOG", true)
        SharedPrefs.put(app, "SP_SHOWED_WELCOME_ACTIVITY", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val main = startMain(shadowOf(splash).nextStartedActivity).get()

        assertEquals("ProgramDetailActivity:303", opened(shadowOf(main).nextStartedActivity))
    }
}
