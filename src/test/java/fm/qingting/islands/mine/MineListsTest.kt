package fm.qingting.islands.mine

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityMineNotifyBinding
import app.databinding.ActivityUserListBinding
import app.databinding.TabMineFragmentBinding
import app.databinding.ActivityUserPageBinding
import fm.qingting.base.net.ListPageEntity
import fm.qingting.islands.mine.MineSteps.bindingOf
import fm.qingting.islands.net.TabRepository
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

/** Issue 13.4-13.5: a podcaster's fans and follows from the own page, and the notification tabs from the mine tab. */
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
}
