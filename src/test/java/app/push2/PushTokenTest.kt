package app.push2

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.player.settings.AgreementDialog
import fm.qingting.base.net.DeviceInfo
import fm.qingting.islands.MyApplication
import fm.qingting.islands.R
import fm.qingting.islands.SplashActivity
import fm.qingting.islands.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn

/** Accepting the agreement registers the device for push; its token reaches the server. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    @Test
    fun theRegisteredTokenIsUploaded() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (splash.supportFragmentManager.findFragmentByTag("splash_dialog") as AgreementDialog)
            .requireView().findViewById<View>(R.id.tv_right_btn).performClick()
        StandIn.waitFor("the push token") { PushTokenManager.token != null }
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        welcome.findViewById<View>(R.id.tv_jump).performClick()
        Robolectric.buildActivity(fm.qingting.islands.MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()

        val device = DeviceInfo.getDeviceId()
        StandIn.waitFor("the token upload") { StandIn.server.pushToken(device) != null }
        assertEquals(PushTokenManager.token, StandIn.server.pushToken(device))
    }
}
