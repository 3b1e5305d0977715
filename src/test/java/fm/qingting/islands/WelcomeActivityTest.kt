package fm.qingting.islands

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.util.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import java.time.Duration

/** The first-run welcome pages after the agreement, and the start that follows them. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    @Test
    fun lastPageOpensMainAndALaterStartSkipsWelcome() {
        SharedPrefs.put(app, "SP_SHOW_SPLASH_DIALOG", true)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.vp)
        assertEquals(3, pager.adapter!!.count)

        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0f, activity.findViewById<View>(R.id.tv_jump).alpha)
        pager.findViewById<View>(R.id.iv_to_main).performClick()

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        assertTrue(SharedPrefs.get(app, "SP_SHOWED_WELCOME_ACTIVITY", false))

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun skipOpensMain() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.tv_jump).performClick()

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(SharedPrefs.get(app, "SP_SHOWED_WELCOME_ACTIVITY", false))
    }
}
