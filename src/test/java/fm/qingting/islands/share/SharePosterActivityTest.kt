package fm.qingting.islands.share

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn

/** Sharing a poster to WeChat through the Umeng share stand-in: success closes the poster screen. */
@RunWith(RobolectricTestRunner::class)
class SharePosterActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    @Test
    fun sharingThePosterToWeChatReportsSuccessAndCloses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SharePosterActivity.start(host, StandIn.server.baseUrl() + "poster/1/301")
        val activity = Robolectric.buildActivity(SharePosterActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        activity.findViewById<android.view.View>(fm.qingting.islands.R.id.iv_wechat).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }
}
