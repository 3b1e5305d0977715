package fm.qingting.islands.mine

import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.util.SharedPrefs
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.R
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginActivityTest {

    companion object {
        /** One stand-in server for the run; the app reads its hosts once. */
        val server: StandInServer by lazy {
            StandInServer.start(0).also {
                for (key in listOf("islands.appHost", "islands.webHost", "islands.trackerHost", "islands.publicHost")) {
                    System.setProperty(key, it.baseUrl())
                }
            }
        }
    }

    /** Runs the main looper until [done] holds; network answers arrive on other threads. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** What MyApplication.onCreate does for this screen: prefs, Room, the stored user in UserInfo. */
    private fun initApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SharedPrefs.initPrefs(app)
        TabRepository.initFlowDB(app)
        UserRepository.initUserDB(app)
        UserRepository.userDataDao.queryUserData().observeForever { UserInfo.userLD.value = it.firstOrNull() }
    }

    @Test
    fun logsInWithPhoneAndSmsCodeOnlyOnceTheAgreementIsChecked() {
        server
        initApp()
        val mobile = "13800001234"
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val getCode = activity.findViewById<TextView>(R.id.tv_get_code)
        val login = activity.findViewById<TextView>(R.id.tv_verify)

        activity.findViewById<EditText>(R.id.et_phone).setText(mobile)
        getCode.performClick()
        waitFor("the SMS code") { server.lastSmsCode(mobile) != null }
        waitFor("the resend countdown") { !getCode.isEnabled }
        activity.findViewById<EditText>(R.id.et_code).setText(server.lastSmsCode(mobile))

        // the agreement is not checked yet: no login
        login.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        assertNull(UserInfo.userData)

        activity.findViewById<android.view.View>(R.id.iv_check_box).performClick()
        login.performClick()
        waitFor("the stored user") { UserInfo.userData != null }
        assertEquals(server.userIdOfMobile(mobile), UserInfo.userData!!.userId)
        assertFalse(UserInfo.userData!!.accessToken.isEmpty())
    }
}
