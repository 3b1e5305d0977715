package fm.qingting.islands.mine

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityMineCollectionBinding
import app.databinding.ActivityMineListenHistoryBinding
import app.databinding.ActivityMineNotifyBinding
import app.databinding.ActivityUserSubscribeBinding
import app.databinding.ActivityUserListBinding
import app.databinding.SearchUserItemBinding2
import app.databinding.TabMineFragmentBinding
import app.databinding.ActivityUserPageBinding
import fm.qingting.base.net.ListPageEntity
import fm.qingting.islands.mine.MineSteps.bindingOf
import com.chad.library.adapter.base.BaseQuickAdapter
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import testsupport.StandIn.waitFor

/** A podcaster's fans, follows and subscriptions from the own page, collection and history from the mine tab, and the notification tabs from the mine tab. */
@RunWith(RobolectricTestRunner::class)
class MineListsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private fun <A : android.app.Activity> open(from: android.app.Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun mine() = runBlocking { TabRepository.userInfoTabMine() }!!

    @Test
    fun fansListMarksTheNewFansReadAndFollowsAreListed() {
        val (main, tab) = MineSteps.logInFromMineTab("13800000001")
        assertEquals(2, mine().newFansNum)
        bindingOf<TabMineFragmentBinding>(tab).tvUserName.performClick()
        val page = open(main, UserPageActivity::class.java)
        val pb = bindingOf<ActivityUserPageBinding>(page)
        waitFor("the own page") { pb.userNameText.text.toString() == "林间" }

        pb.fansSpace.performClick()
        val fans = bindingOf<ActivityUserListBinding>(open(page, UserFansListActivity::class.java)).rcv
        waitFor("the fans") { fans.childCount == 2 }
        // each row shows its fan's name and signature
        val rows = (0 until 2).map { DataBindingUtil.getBinding<SearchUserItemBinding2>(fans.getChildAt(it))!! }
        assertEquals(setOf("小舟" to "", "山雨" to "路过"), rows.map { it.userNameView.text.toString() to it.signatureView.text.toString() }.toSet())
        waitFor("the new fans read") { mine().newFansNum == 0 }

        // 林间 follows nobody: the follow list is empty
        pb.followSpace.performClick()
        val follows = bindingOf<ActivityUserListBinding>(open(page, UserFollowListActivity::class.java))
        waitFor("the follow list") { follows.pageData?.listData?.value != null }
        assertTrue((follows.pageData!!.listData.value as ListPageEntity<*>).list.isNullOrEmpty())
    }

    @Test
    fun notificationTabsListAndMarkRead() {
        val (main, tab) = MineSteps.logInFromMineTab("13800000001")
        val before = mine().notifyNum
        assertTrue(before > 0)
        val b = bindingOf<TabMineFragmentBinding>(tab)
        waitFor("the podcaster's details") { b.tvUserName.text.toString() == "林间" }
        b.itemMineNotify.performClick()
        val notify = open(main, MineNotifyActivity::class.java)
        val nb = bindingOf<ActivityMineNotifyBinding>(notify)
        assertEquals(4, nb.vp.adapter!!.count) // a podcaster also has the comment tab

        // each tab shown lists its messages and moves its read time on the server
        for (i in 0 until 4) {
            nb.vp.currentItem = i
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        waitFor("all read") { mine().notifyNum == 0 }
    }

    private fun itemsOf(rcv: RecyclerView) = (rcv.adapter as BaseQuickAdapter<*, *>).data.size

    @Test
    fun subscriptionsCollectionAndHistoryList() {
        val (main, tab) = MineSteps.logInFromMineTab("13800000001")
        val b = bindingOf<TabMineFragmentBinding>(tab)
        waitFor("the podcaster's details") { b.tvUserName.text.toString() == "林间" }
        // 21 collected programmes: one more than a page; one programme listened to
        runBlocking {
            for (i in 1..21) TabRepository.collectProgram(StandIn.server.addProgramme("201", "收藏$i", 60), true)
            UserRepository.playerUploadPlayTime("301", 30, 30)
        }

        b.itemMineCollection.performClick()
        val cb = bindingOf<ActivityMineCollectionBinding>(open(main, MineCollectionActivity::class.java))
        waitFor("the first page") { itemsOf(cb.rcv) == 20 }
        cb.pageData!!.loadNextPage()
        waitFor("the second page") { itemsOf(cb.rcv) == 21 }

        b.itemMineHistory.performClick()
        val hb = bindingOf<ActivityMineListenHistoryBinding>(open(main, MineListenHistoryActivity::class.java))
        waitFor("the history") { itemsOf(hb.rcv) == 1 }

        // 林间 subscribes to no album: the own subscriptions are empty
        b.tvUserName.performClick()
        val page = open(main, UserPageActivity::class.java)
        val pb = bindingOf<ActivityUserPageBinding>(page)
        waitFor("the own page") { pb.userNameText.text.toString() == "林间" }
        pb.subscribeSpace.performClick()
        val sb = bindingOf<ActivityUserSubscribeBinding>(open(page, UserSubscribeActivity::class.java))
        waitFor("the subscriptions") { sb.viewModel?.listData?.value != null }
        assertTrue((sb.viewModel!!.listData.value as ListPageEntity<*>).list.isNullOrEmpty())
    }
}
