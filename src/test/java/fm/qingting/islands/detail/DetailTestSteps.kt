package fm.qingting.islands.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.R
import fm.qingting.islands.mine.LoginActivity
import fm.qingting.islands.net.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn

/** The Intent that [launch] (a screen's own launcher method) starts from a calling activity. */
fun launched(launch: (Activity) -> Unit): Intent {
    // The user database outlives a test in this JVM: each test starts logged out, as after the app's log-out.
    runBlocking { UserRepository.userDataDao.deleteAllUserData() }
    StandIn.waitFor("no logged-in user") { UserInfo.userData == null }
    val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
    launch(caller)
    return shadowOf(caller).nextStartedActivity
}

/** The data binding an activity set as its content view. */
fun <T : ViewDataBinding> bindingOf(activity: Activity): T =
    DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

/** Logs in on the login screen the app opened ([loginIntent]), with the SMS code the stand-in server recorded. */
fun logInOn(loginIntent: Intent?, mobile: String) {
    assertEquals(LoginActivity::class.java.name, loginIntent?.component?.className)
    val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
    login.findViewById<EditText>(R.id.et_phone).setText(mobile)
    login.findViewById<View>(R.id.tv_get_code).performClick()
    StandIn.waitFor("the SMS code") { StandIn.server.lastSmsCode(mobile) != null }
    login.findViewById<EditText>(R.id.et_code).setText(StandIn.server.lastSmsCode(mobile))
    login.findViewById<View>(R.id.iv_check_box).performClick()
    login.findViewById<View>(R.id.tv_verify).performClick()
    StandIn.waitFor("the logged-in user") { UserInfo.userData != null && UserInfo.userData?.userId == StandIn.server.userIdOfMobile(mobile) }
}
