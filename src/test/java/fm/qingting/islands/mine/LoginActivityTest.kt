package fm.qingting.islands.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import fm.qingting.islands.R
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityAreaCodeBinding
import app.databinding.ActivityLoginBinding
import app.databinding.TabMineFragmentBinding
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.mine.MineSteps.bindingOf
import fm.qingting.islands.net.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.StandIn
import testsupport.StandIn.server
import testsupport.StandIn.waitFor

/** Login from the mine tab with an area code, phone and SMS code; re-login when the server drops the session. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    @Test
    fun logsInWithAPickedAreaCodeOnlyOnceTheAgreementIsChecked() {
        val mobile = "13800001234"
        val (main, tab) = MineSteps.mineTab()
        bindingOf<TabMineFragmentBinding>(tab).ivBlurCover.performClick()
        val activity = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val b = bindingOf<ActivityLoginBinding>(activity)

        // the area code comes back from AreaCodeActivity's list of the server's codes
        StandIn.tap(b.includeAreaCode.containerAreaCode)
        val pick = shadowOf(activity).nextStartedActivityForResult
        val area = Robolectric.buildActivity(AreaCodeActivity::class.java, pick.intent).setup().get()
        val list: RecyclerView = bindingOf<ActivityAreaCodeBinding>(area).rcvAreaCode
        waitFor("the area codes") { list.childCount > 2 }
        list.getChildAt(2).performClick() // 常用: 86, 852
        assertTrue(area.isFinishing)
        shadowOf(activity).receiveResult(pick.intent, shadowOf(area).resultCode, shadowOf(area).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(area).resultCode)

        b.etPhone.setText(mobile)
        b.tvGetCode.performClick()
        waitFor("the SMS code") { server.lastSmsCode(mobile) != null }
        waitFor("the resend countdown") { !b.tvGetCode.isEnabled }
        b.etCode.setText(server.lastSmsCode(mobile))

        // the agreement is not checked yet: no login
        b.tvVertify.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        assertNull(UserInfo.userData)

        b.ivCheckBox.performClick()
        b.tvVertify.performClick()
        waitFor("the stored user") { UserInfo.userData != null }
        assertEquals(server.userIdOfMobile(mobile), UserInfo.userData!!.userId)
        assertFalse(UserInfo.userData!!.accessToken.isEmpty())
        assertEquals("852", runBlocking { UserRepository.getOldPhoneNum() }!!.area_code)
        waitFor("the login sheet to close") { activity.isFinishing }
    }

    @Test
    fun aDroppedSessionOpensLoginAndWipesTheUser() {
        val mobile = "13800005678"
        val (main, _) = MineSteps.logInFromMineTab(mobile)
        server.expireRefreshToken(server.userIdOfMobile(mobile))

        // the mine tab reloads the user when it shows again: the refresh is refused (20002)
        main.findViewById<View>(R.id.tab_main).performClick()
        main.findViewById<View>(R.id.tab_mine).performClick()
        waitFor("the user to be wiped") { UserInfo.userData == null }
        val relogin = generateSequence { shadowOf(MineSteps.app).nextStartedActivity }.firstOrNull { it.component?.className == LoginActivity::class.java.name }
        assertEquals("接口错误码", relogin?.getStringExtra(LoginActivity.EXTRA_SOURCE_KEY))
    }
}
