package fm.qingting.islands.detail

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.album.CommentListFragment
import app.common.adapter.BaseDataBindingAdapter
import app.core.GlobalConfig
import app.databinding.CommentDetailBinding
import app.databinding.CommentListActivityBinding
import app.databinding.ItemCommentBinding
import app.player.settings.CommentAdapter as CommentSheet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.R
import fm.qingting.islands.net.bean.CommentBean
import fm.qingting.islands.share.SharePosterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.StandIn
import java.time.Duration

/**
 * A programme's comments as its detail screen opens them (CommentListActivity.start): the hot and
 * new lists page by page, posting a comment or a reply through the comment sheet (login first,
 * empty text refused), liking, the more menu with the poster and deleting one's own comment, and
 * a thread with its replies (CommentDetailActivity).
 */
@RunWith(RobolectricTestRunner::class)
class CommentListActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openComments(programId: String): CommentListActivity =
        Robolectric.buildActivity(CommentListActivity::class.java, launched { CommentListActivity.start(it, programId) }).setup().get()

    private fun listOf(activity: CommentListActivity, tab: Int): RecyclerView =
        activity.supportFragmentManager.fragments.filterIsInstance<CommentListFragment>()[tab].requireView().findViewById(R.id.rcv)

    /** The row showing [content], once the list has it (laid out on a tall screen so every row is bound). */
    private fun item(rcv: RecyclerView, content: String): ItemCommentBinding {
        var row: ItemCommentBinding? = null
        StandIn.waitFor("the comment '$content'") {
            rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            rcv.layout(0, 0, 1080, 20000)
            row = (0 until rcv.childCount).mapNotNull { DataBindingUtil.getBinding<ItemCommentBinding>(rcv.getChildAt(it)) }.firstOrNull { it.comment?.content == content }
            row != null
        }
        return row!!
    }

    /** Writes [text] in the comment sheet the screen shows and publishes it. */
    private fun publish(activity: FragmentActivity, tag: String, text: String): CommentSheet {
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(tag) as CommentSheet
        sheet.binding.etComment.setText(text)
        sheet.binding.tvPublish.performClick()
        return sheet
    }

    /** The more menu of [row], once the share data it waits for has come (the menu is one dialog, shown again each time). */
    private fun openMenu(activity: FragmentActivity, row: ItemCommentBinding): View {
        idle()
        row.root.findViewById<View>(R.id.iv_more_action).performClick()
        StandIn.waitFor("the more menu") { activity.supportFragmentManager.findFragmentByTag("share_dialog")?.isAdded == true }
        return shown<DialogFragment>(activity, "share_dialog")
    }

    private fun <T : DialogFragment> shown(activity: FragmentActivity, tag: String): View {
        idle()
        return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    @Test
    fun listsPageByPageAndLikesAfterLoggingIn() {
        repeat(21) { StandIn.server.addComment("304", "1004", "第 ${it + 1} 条") }
        val activity = openComments("304")
        val hot = listOf(activity, 0)
        val comments = hot.adapter as BaseDataBindingAdapter<*, *>
        StandIn.waitFor("the first page") { comments.data.size == 20 }
        (hot.parent as SmartRefreshLayout).autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        StandIn.waitFor("the second page") { comments.data.size == 21 }

        val first = item(hot, "第 21 条")
        first.tvLikeCount.performClick()
        StandIn.waitFor("the login screen") { shadowOf(activity.application).peekNextStartedActivity() != null }
        StandIn.logIn("13800000003", shadowOf(activity.application).nextStartedActivity)

        first.tvLikeCount.performClick()
        val id = first.comment!!.id
        StandIn.waitFor("the like") { StandIn.server.commentsOn("304").first { it[0] == id }[4] == 1 && first.comment!!.is_love }
        first.tvLikeCount.performClick()
        StandIn.waitFor("the unlike") { StandIn.server.commentsOn("304").first { it[0] == id }[4] == 0 && !first.comment!!.is_love }
    }

    @Test
    fun postsACommentAndAReplyOnlyWhenLoggedInAndNotEmpty() {
        val controller = Robolectric.buildActivity(CommentListActivity::class.java, launched { CommentListActivity.start(it, "306") }).setup()
        val activity = controller.get()
        val binding = bindingOf<CommentListActivityBinding>(activity)
        StandIn.waitFor("the programme") { binding.topDetail.root.isShown && activity.supportFragmentManager.fragments.isNotEmpty() }

        binding.bottomBar.performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("comment_dialog"))
        StandIn.logIn("13900000306", shadowOf(activity).nextStartedActivity)
        val me = UserInfo.userData!!.userId

        binding.bottomBar.performClick()
        publish(activity, "comment_dialog", "   ")
        assertEquals("不可发布空内容", ShadowToast.getTextOfLatestToast())
        assertTrue(StandIn.server.commentsOn("306").isEmpty())

        val sheet = publish(activity, "comment_dialog", "  下雨天再听一遍 ")
        StandIn.waitFor("the comment") { StandIn.server.commentsOn("306").size == 1 && !sheet.isAdded }
        assertEquals(listOf(me, "下雨天再听一遍", null), StandIn.server.commentsOn("306")[0].slice(1..3))
        assertEquals(1, binding.vp.currentItem)
        assertEquals(1, binding.commentListViewModel!!.commentCount.value)

        // A tap on a comment answers it.
        val mine = item(listOf(activity, 1), "下雨天再听一遍")
        mine.root.performClick()
        publish(activity, "comment_dialog", "补充一句")
        StandIn.waitFor("the reply") { StandIn.server.commentsOn("306").size == 2 }
        assertEquals(listOf(me, "补充一句", mine.comment!!.id), StandIn.server.commentsOn("306")[1].slice(1..3))

        // the screen made again (the device turned) while the sheet shows: the restored sheet
        // closes, and the new screen shows its own
        binding.bottomBar.performClick()
        idle()
        controller.recreate()
        idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is CommentSheet })
    }

    @Test
    fun theMoreMenuSharesAPosterAndDeletesOnlyOnesOwnComment() {
        // MainActivity fetches the server's switches (share_open) at the app's start.
        GlobalConfig.fetchAppGlobalConfig()
        StandIn.waitFor("the share switch") { GlobalConfig.isShareOpen() }
        val activity = openComments("301")
        val binding = bindingOf<CommentListActivityBinding>(activity)
        binding.bottomBar.performClick()
        StandIn.logIn("13800000003", shadowOf(activity).nextStartedActivity)
        val hot = listOf(activity, 0)
        // Loaded before the login: reload as a pull does.
        (hot.parent as SmartRefreshLayout).autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Someone else's comment: report, no delete.
        StandIn.server.addComment("301", "1004", "路过留言")
        (hot.parent as SmartRefreshLayout).autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        var menu = openMenu(activity, item(hot, "路过留言"))
        assertEquals(View.GONE, menu.findViewById<View>(R.id.tv_delete).visibility)
        menu.findViewById<View>(R.id.tv_report).performClick()
        idle()

        // One's own: the poster, then delete after the confirmation.
        val own = item(hot, "听完想去海边")
        val id = own.comment!!.id
        menu = openMenu(activity, own)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.tv_report).visibility)
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.tv_share).visibility)
        menu.findViewById<View>(R.id.tv_share).performClick()
        val poster = shadowOf(activity).nextStartedActivity
        assertEquals(SharePosterActivity::class.java.name, poster.component?.className)
        assertEquals(StandIn.server.baseUrl() + "poster/4/$id", poster.getStringExtra(SharePosterActivity.EXTRA_POSTER_URL))

        openMenu(activity, own).findViewById<View>(R.id.tv_delete).performClick()
        val confirm = shown<DialogFragment>(activity, "comment_del_dialog")
        confirm.findViewById<TextView>(R.id.tv_right_btn).performClick()
        idle()
        assertTrue(StandIn.server.commentsOn("301").any { it[0] == id })
        openMenu(activity, own).findViewById<View>(R.id.tv_delete).performClick()
        shown<DialogFragment>(activity, "comment_del_dialog").findViewById<TextView>(R.id.tv_left_btn).performClick()
        StandIn.waitFor("the deletion") { StandIn.server.commentsOn("301").none { it[0] == id } && ShadowToast.getTextOfLatestToast() == "删除成功" }
        StandIn.waitFor("the row gone") { (hot.adapter as BaseDataBindingAdapter<*, *>).data.none { (it as CommentBean).id == id } }
    }

    @Test
    fun aThreadShowsItsRepliesAndTakesOne() {
        val activity = openComments("301")
        val withReplies = item(listOf(activity, 0), "听完想去海边")
        withReplies.containerSubListParent.performClick()
        val thread = shadowOf(activity).nextStartedActivity
        assertEquals(CommentDetailActivity::class.java.name, thread.component?.className)
        val detail = Robolectric.buildActivity(CommentDetailActivity::class.java, thread).setup().get()
        val replies = bindingOf<CommentDetailBinding>(detail).rcv
        item(replies, "谢谢收听")

        bindingOf<CommentDetailBinding>(detail).bottomBar.performClick()
        StandIn.logIn("13900000301", shadowOf(detail).nextStartedActivity)
        bindingOf<CommentDetailBinding>(detail).bottomBar.performClick()
        publish(detail, "commentDialog", "我也想去")
        StandIn.waitFor("the reply") { StandIn.server.commentsOn("301").any { it[2] == "我也想去" && it[3] == withReplies.comment!!.id } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        item(replies, "我也想去")
    }
}
