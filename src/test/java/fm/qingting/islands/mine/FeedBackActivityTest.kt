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

/** Feedback from the mine tab; the podcaster claim and import pages from their own start. */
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

    @Test
    fun importPodcasterSubscribesEveryAlbumRecognisedInTheScreenshot() {
        // the gallery's one image; the stand-in "recognises" album titles the image bytes carry as text
        var titles = ""
        val gallery = Robolectric.setupContentProvider(TabMineFragmentTest.Gallery::class.java, android.provider.MediaStore.AUTHORITY)
        val image = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        shadowOf(MineSteps.app.contentResolver).registerInputStreamSupplier(image) { (gallery.png.readBytes() + titles.toByteArray()).inputStream() }
        MineSteps.logInFromMineTab("13800002801")
        val activity = Robolectric.buildActivity(ImportPodcasterActivity::class.java, android.content.Intent(MineSteps.app, ImportPodcasterActivity::class.java)).setup().visible().get()
        val b = bindingOf<app.databinding.ActivityImportPodcasterBinding>(activity)
        fun pick() {
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            val grid = generateSequence(listOf(dialog.window!!.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<android.widget.GridView>().single()
            shadowOf(grid).performItemClick(0)
        }

        // a screenshot with no album in it: the nothing-found panel
        b.step1Views.actionText.performClick()
        pick()
        waitFor("the nothing-found panel") { b.step4Views.root.visibility == android.view.View.VISIBLE }

        titles = "订阅：夜航船、代码与咖啡"
        b.step4Views.tvActionReupload.performClick()
        pick()
        waitFor("the recognised albums") { b.step3Views.root.visibility == android.view.View.VISIBLE }
        assertEquals(2, b.step3Views.recyclerView.adapter!!.itemCount)
        waitFor("their rows") { b.step3Views.recyclerView.childCount == 2 }
        b.step3Views.actionText.performClick()
        val me = server.userIdOfMobile("13800002801")
        waitFor("both subscriptions") { server.subscribed(me, "201") && server.subscribed(me, "202") }
        waitFor("the page to close") { activity.isFinishing }
    }
}
