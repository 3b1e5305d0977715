package fm.qingting.islands.mine

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import fm.qingting.islands.R
import app.databinding.TabMineFragmentBinding
import fm.qingting.islands.mine.MineSteps.bindingOf
import org.junit.BeforeClass
import testsupport.StandIn
import testsupport.StandIn.server
import testsupport.StandIn.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 12.7: feedback from the mine tab; 12.8: the podcaster claim page from its own start. */
@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    @Test
    fun sendsTheTextUnderThePickedTypeOnceATypeIsPicked() {
        val before = server.feedbackReceived().size
        val (main, tab) = MineSteps.mineTab()
        bindingOf<TabMineFragmentBinding>(tab).itemFeedBack.performClick()
        val controller = Robolectric.buildActivity(FeedBackActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val activity = controller.get()
        val types = activity.findViewById<ViewGroup>(R.id.container_feed_back_types)
        val submit = activity.findViewById<TextView>(R.id.tv_submit)
        waitFor("the feedback types") { types.childCount > 0 }

        // text alone is not enough: a type must be picked
        activity.findViewById<EditText>(R.id.et_content).setText("播放页卡住了")
        assertFalse(submit.isEnabled)

        types.getChildAt(1).performClick()
        submit.performClick()
        waitFor("the feedback on the server") { server.feedbackReceived().size > before }
        val sent = server.feedbackReceived().last()
        assertEquals("播放页卡住了", sent.get("content").asString)
        waitFor("the page to close") { activity.isFinishing }

        // the WeChat id is copied from the link in the bottom text
        val link = activity.findViewById<TextView>(R.id.tv_official_wechat)
        val span = (link.text as android.text.Spanned).getSpans(0, link.text.length, android.text.style.ClickableSpan::class.java).single()
        span.onClick(link)
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("DemoCast", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun podcasterClaimShowsTheServersNotesAndCopiesTheContact() {
        PodcasterClaimActivity.launch(MineSteps.app)
        val activity = Robolectric.buildActivity(PodcasterClaimActivity::class.java, shadowOf(MineSteps.app).nextStartedActivity).setup().get()
        val content = bindingOf<app.databinding.ActivityPodcasterClaimBinding>(activity).tvClaimContent
        waitFor("the claim notes") { content.text.startsWith("认领节目后可管理专辑与评论。") }

        val span = (content.text as android.text.Spanned).getSpans(0, content.text.length, android.text.style.ClickableSpan::class.java).single()
        span.onClick(content)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("StandInClaim", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
