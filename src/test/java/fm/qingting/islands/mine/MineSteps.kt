package fm.qingting.islands.mine

import androidx.test.core.app.ApplicationProvider
import app.databinding.TabMineFragmentBinding
import app.mine.ui.TabMineFragment
import fm.qingting.islands.MainActivity
import fm.qingting.islands.MyApplication
import fm.qingting.islands.R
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
        // a user an earlier test logged in is logged out first
        StandIn.logOut()
        val main = StandIn.openMain(R.id.tab_mine)
        return main to main.supportFragmentManager.fragments.filterIsInstance<TabMineFragment>().single()
    }

    /** Logs [mobile] in from the mine tab's header, through the login screen and the SMS code the stand-in sent. */
    fun logInFromMineTab(mobile: String): Pair<MainActivity, TabMineFragment> {
        val (main, tab) = mineTab()
        bindingOf<TabMineFragmentBinding>(tab).ivBlurCover.performClick()
        StandIn.logIn(mobile, shadowOf(main).nextStartedActivity)
        return main to tab
    }
}
