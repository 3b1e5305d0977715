package fm.qingting.islands.mine

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.R
import fm.qingting.islands.net.NetTestApp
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
import fm.qingting.islands.mine.MineTestEnv.initApp
import fm.qingting.islands.mine.MineTestEnv.server
import fm.qingting.islands.mine.MineTestEnv.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class LoginActivityTest {

    @Test
    fun logsInWithPhoneAndSmsCodeOnlyOnceTheAgreementIsChecked() {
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
