package fm.qingting.islands.mine

import android.widget.TextView
import fm.qingting.islands.R
import fm.qingting.islands.mine.MineTestEnv.initApp
import fm.qingting.islands.mine.MineTestEnv.server
import fm.qingting.islands.net.NetTestApp
import fm.qingting.islands.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class AboutUsActivityTest {

    @Test
    fun showsTheVersionAndOpensTheAgreementAndPolicyPages() {
        initApp()
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("v1.2.0", activity.findViewById<TextView>(R.id.tv_version_num).text.toString())

        activity.findViewById<TextView>(R.id.tv_user_agreement).performClick()
        val agreement = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, agreement.component!!.className)
        assertEquals(server.baseUrl() + "user-common/agreement.html", agreement.getStringExtra(WebActivity.EXTRA_WEB_URL))

        activity.findViewById<TextView>(R.id.tv_privacy_policy).performClick()
        assertEquals(server.baseUrl() + "user-common/policy.html", shadowOf(activity).nextStartedActivity.getStringExtra(WebActivity.EXTRA_WEB_URL))
    }
}
