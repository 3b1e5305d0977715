package fm.qingting.islands.detail

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.player.PlayerManager
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.MyApplication
import fm.qingting.islands.R
import fm.qingting.islands.view.QTWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.StandIn

/**
 * Programme detail as the feed, play list or search opens it (ProgramDetailActivity.start): its
 * info and time-axis page, playing it or from a point of its timeline, collecting, liking and
 * subscribing its album (each behind the login), opening its comments and its album, sharing.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramDetailActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    private fun openProgramme(programId: String): ProgramDetailActivity {
        val activity = Robolectric.buildActivity(ProgramDetailActivity::class.java, launched { ProgramDetailActivity.start(it, programId) }).setup().get()
        StandIn.waitFor("the programme info") { activity.binding.tvProgramName.text.isNotEmpty() }
        return activity
    }

    private fun View.findText(text: String): TextView? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    @Test
    fun showsTheProgrammeAndPlaysItFromATimelinePoint() {
        val activity = openProgramme("301")
        val binding = activity.binding
        assertEquals("灯塔守望者", binding.tvProgramName.text.toString())
        assertEquals("夜航船", binding.tvAlbumName.text.toString())
        val page = shadowOf(binding.webview)
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.startsWith(StandIn.server.baseUrl() + "timeaxis?id=301&type="))

        binding.btnPlay.performClick()
        StandIn.waitFor("playing the programme") { PlayerManager.currentProgram?.programId == "301" && PlayerManager.isPlaying() }

        // The time-axis page's script calls the bridge when a timeline point is tapped.
        val timeAxis = page.getJavascriptInterface(QTWebView.JS_NAME) as QTWebView.JsBridge
        timeAxis.onClickTimeNode(40)
        StandIn.waitFor("the seek to 00:40") { PlayerManager.playStateLd.value?.currentTimeValue?.let { it >= 40_000 } == true }
        // A point past the programme's end is ignored.
        timeAxis.onClickTimeNode(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PlayerManager.playStateLd.value!!.currentTimeValue!! < 120_000)
    }

    @Test
    fun collectLikeAndSubscribeNeedALoginThenReachTheServer() {
        val activity = openProgramme("302")
        val binding = activity.binding

        binding.ivCollect.performClick()
        StandIn.waitFor("the login screen") { shadowOf(app).peekNextStartedActivity() != null }
        StandIn.logIn("13900000302", shadowOf(app).nextStartedActivity)
        val me = UserInfo.userData!!.userId

        binding.ivCollect.performClick()
        StandIn.waitFor("the collection") { StandIn.server.collected(me, "302") && binding.ivCollect.isSelected }
        val programme = binding.viewModel!!.program.value!!
        binding.ivLikePh.performClick()
        StandIn.waitFor("the like") { StandIn.server.likedProgramme(me, "302") && programme.is_love }
        binding.ivLikePh.performClick()
        StandIn.waitFor("the unlike") { !StandIn.server.likedProgramme(me, "302") && !programme.is_love }

        val subscribe = binding.root.findText(activity.getString(R.string.text_subscribe_album))!!
        (subscribe.parent as View).performClick()
        StandIn.waitFor("the subscription") { StandIn.server.subscribed(me, "202") && subscribe.text.toString() == activity.getString(R.string.text_had_subscribed) }
        (subscribe.parent as View).performClick()
        StandIn.waitFor("the unsubscription") { !StandIn.server.subscribed(me, "202") && subscribe.text.toString() == activity.getString(R.string.text_subscribe_album) }
    }

    @Test
    fun opensItsCommentsAndItsAlbumAndSharesALink() {
        val activity = openProgramme("303")
        val binding = activity.binding

        binding.ivComment.performClick()
        val comments = shadowOf(activity).nextStartedActivity
        assertEquals(CommentListActivity::class.java.name, comments.component?.className)
        assertEquals("303", comments.getStringExtra(CommentListActivity.PROGRAM_ID_KEY))

        binding.tvAlbumName.performClick()
        val album = shadowOf(activity).nextStartedActivity
        assertEquals(AlbumDetailActivity::class.java.name, album.component?.className)
        assertEquals("203", album.getStringExtra(AlbumDetailActivity.ALBUM_ID_KEY))

        binding.ivShare.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("share_dialog")!!.requireView()
        sheet.findViewById<View>(R.id.iv_copy_link).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(StandIn.server.baseUrl() + "share/1/303", clip.getItemAt(0).text.toString())
        assertEquals("复制到剪切板成功", ShadowToast.getTextOfLatestToast())
    }
}
