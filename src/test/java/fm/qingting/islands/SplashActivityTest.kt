package fm.qingting.islands

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.player.settings.AgreementDialog
import app.util.SharedPrefs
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
import testsupport.StandIn
import java.time.Duration

/**
 * The start path through the real MyApplication (from the manifest) and SplashActivity, with the
 * app's hosts on the in-process stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    private fun agreementDialog(activity: SplashActivity): AgreementDialog? {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("splash_dialog") as AgreementDialog?
    }

    @Test
    fun firstRunShowsTheAgreementAndAcceptingOpensWelcome() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        agreementDialog(controller.get())!!
        // turned while it shows, the screen made again shows it once
        controller.recreate()
        val activity = controller.get()
        val dialog = agreementDialog(activity)!!
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is AgreementDialog })

        dialog.requireView().findViewById<TextView>(R.id.tv_right_btn).performClick()

        assertTrue(SharedPrefs.get(app, "SP_SHOW_SPLASH_DIALOG", false))
        assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun decliningEndsTheApp() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = agreementDialog(activity)!!

        // testsupport.TestGuard turns the app's System.exit into this exception while the trap is set
        System.setProperty("testsupport.trapExit", "true")
        val exit = try {
            dialog.requireView().findViewById<TextView>(R.id.tv_left_btn).performClick()
            null
        } catch (e: SecurityException) {
            e
        } finally {
            System.clearProperty("testsupport.trapExit")
        }

        assertEquals("System.exit(0)", exit?.message)
        assertFalse(SharedPrefs.get(app, "SP_SHOW_SPLASH_DIALOG", false))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun laterRunSkipsTheAgreement() {
        SharedPrefs.put(app, "SP_SHOW_SPLASH_DIALOG", true)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertNull(agreementDialog(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
