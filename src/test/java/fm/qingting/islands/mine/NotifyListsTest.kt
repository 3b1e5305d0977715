package fm.qingting.islands.mine

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityMineNotifyBinding
import app.databinding.TabMineFragmentBinding
import app.notify.ui.NotifyReplyFragment
import app.notify.ui.NotifySystemFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import fm.qingting.islands.R
import fm.qingting.islands.detail.CommentDetailActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.mine.MineSteps.bindingOf
import fm.qingting.islands.net.TabRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import testsupport.StandIn.waitFor

/** The notification tabs' lists from the mine tab, a reply opening its comment, a system message routed like a push. */
@RunWith(RobolectricTestRunner::class)
class NotifyListsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private fun unread() = runBlocking { TabRepository.userInfoTabMine() }!!.notifyNum

    /** Logs [mobile] in, then opens the notifications from the mine tab's entry once the header has loaded; gives the unread count before. */
    private fun openNotify(mobile: String, nick: String): Pair<MineNotifyActivity, Int> {
        val (main, tab) = MineSteps.logInFromMineTab(mobile)
        val b = bindingOf<TabMineFragmentBinding>(tab)
        waitFor("the user's details") { b.tvUserName.text.toString() == nick }
        val unread = unread()
        b.itemMineNotify.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MineNotifyActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MineNotifyActivity::class.java, intent).setup().get() to unread
    }

    private fun showTab(notify: MineNotifyActivity, i: Int) {
        bindingOf<ActivityMineNotifyBinding>(notify).vp.currentItem = i
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun itemsOf(rcv: RecyclerView) = (rcv.adapter as BaseQuickAdapter<*, *>).data

    private fun item(rcv: RecyclerView, position: Int) = rcv.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun replyAndLikeTabsListTheirMessagesAndAReplyOpensItsComment() {
        // 小舟 (not a podcaster: reply, like and system tabs) has 林间's reply and 山雨's like on the comment "听完想去海边"
        val (notify, before) = openNotify("13800000003", "小舟")
        val myComment = StandIn.server.commentsOn("301").single { it[1] == "1003" && it[3] == null }[0] as Int
        assertEquals(3, notify.viewModel.tabs.size)

        val replies = (notify.viewModel.tabs[0] as NotifyReplyFragment).binding.rcv
        waitFor("the reply") { itemsOf(replies).size == 1 }
        assertEquals("回复了你的评论", item(replies, 0).findViewById<TextView>(R.id.tv_action).text.toString())
        // showing the tab moves only its own read time: the like stays unread until its tab is shown
        waitFor("the reply read") { unread() == before - 1 }

        item(replies, 0).performClick()
        val detail = shadowOf(notify).nextStartedActivity
        assertEquals(CommentDetailActivity::class.java.name, detail.component?.className)
        assertEquals(myComment, detail.getIntExtra(CommentDetailActivity.EXTRA_COMMENT_ID, -1))

        showTab(notify, 1)
        val likes = (notify.viewModel.tabs[1] as NotifyReplyFragment).binding.rcv
        waitFor("the like") { itemsOf(likes).size == 1 }
        assertEquals("赞了你的评论", item(likes, 0).findViewById<TextView>(R.id.tv_action).text.toString())
        waitFor("the like read") { unread() == before - 2 }
    }

    @Test
    fun emptyReplyTabACommentOpensItsDetailAndSystemMessagesPageAndRouteLikeAPush() {
        // 21 new system messages, the newest pointing at a programme: with the seeded one, two pages
        for (i in 1..20) StandIn.server.addSysMessage("通知$i", "内容$i", null, null)
        StandIn.server.addSysMessage("新节目", "去听听", "101", "{\"id\":\"302\"}")
        // 山雨's new comment on 林间's programme: the first row of the comments tab
        val comment = StandIn.server.addComment("301", "1004", "想听续集")
        // 林间 (a podcaster: four tabs) has no reply to any comment
        val notify = openNotify("13800000001", "林间").first
        val replies = (notify.viewModel.tabs[0] as NotifyReplyFragment).binding.rcv
        waitFor("the reply list") { notify.viewModel.replyNotify.listData.value != null }
        assertEquals(0, itemsOf(replies).size)

        showTab(notify, 2)
        val comments = (notify.viewModel.tabs[2] as NotifyReplyFragment).binding.rcv
        waitFor("the comments") { itemsOf(comments).isNotEmpty() }
        item(comments, 0).performClick()
        val opened = shadowOf(notify as Activity).nextStartedActivity
        assertEquals(CommentDetailActivity::class.java.name, opened.component?.className)
        assertEquals(comment, opened.getIntExtra(CommentDetailActivity.EXTRA_COMMENT_ID, -1))

        showTab(notify, 3)
        val system = (notify.viewModel.tabs[3] as NotifySystemFragment).binding
        waitFor("the first page") { itemsOf(system.rcv).size == 20 }
        system.srl.autoLoadMore()
        waitFor("the second page") { itemsOf(system.rcv).size == 22 }

        item(system.rcv, 0).performClick()
        val routed = shadowOf(notify as Activity).nextStartedActivity
        assertEquals(ProgramDetailActivity::class.java.name, routed.component?.className)
        assertEquals("302", routed.getStringExtra(ProgramDetailActivity.PROGRAM_ID_KEY))
    }
}
