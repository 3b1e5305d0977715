package fm.qingting.islands.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.databinding.ActivityLoginBinding
import app.databinding.TabMineFragmentBinding
import app.mine.ui.TabMineFragment
import app.util.SharedPrefs
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.MainActivity
import fm.qingting.islands.MyApplication
import fm.qingting.islands.R
import fm.qingting.islands.net.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn

/** The ways into the account screens the mine tests share: the mine tab of MainActivity and the login screen. */
object MineSteps {
    val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    /** A screen's private `binding` (the screens keep their views there). */
    @Suppress("UNCHECKED_CAST")
    fun <T> bindingOf(owner: Any): T = owner.javaClass.getDeclaredField("binding").let { it.isAccessible = true; it.get(owner) as T }

    /** MainActivity past splash and welcome, switched to the mine tab by its tab button. */
    fun mineTab(): Pair<MainActivity, TabMineFragment> {
        // the user database is one per JVM: a user an earlier test logged in is logged out first, as settings does
        runBlocking(Dispatchers.IO) { UserRepository.userDataDao.deleteAllUserData() }
        StandIn.waitFor("the logged-out state") { UserInfo.userData == null }
        SharedPrefs.put(app, "SP_SHOW_SPLASH_DIALOG", true)
        SharedPrefs.put(app, "SP_SHOWED_WELCOME_ACTIVITY", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<TabMineFragment>().single()
    }

    /** Logs [mobile] in from the mine tab's header, through the login screen and the SMS code the stand-in sent. */
    fun logInFromMineTab(mobile: String): Pair<MainActivity, TabMineFragment> {
        val (main, tab) = mineTab()
        bindingOf<TabMineFragmentBinding>(tab).ivBlurCover.performClick()
        logIn(shadowOf(main).nextStartedActivity, mobile)
        return main to tab
    }

    fun logIn(intent: Intent, mobile: String): LoginActivity {
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val b = bindingOf<ActivityLoginBinding>(login)
        b.etPhone.setText(mobile)
        b.tvGetCode.performClick()
        StandIn.waitFor("the SMS code") { StandIn.server.lastSmsCode(mobile) != null }
        b.etCode.setText(StandIn.server.lastSmsCode(mobile))
        if (!b.ivCheckBox.isSelected) b.ivCheckBox.performClick()
        b.tvVertify.performClick()
        StandIn.waitFor("the stored user") { UserInfo.userData != null && UserInfo.userId == StandIn.server.userIdOfMobile(mobile) }
        return login
    }
}
