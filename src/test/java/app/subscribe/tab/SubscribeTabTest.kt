package app.subscribe.tab

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.databinding.AlbumDetailActivityBinding
import app.databinding.SearchUserItemBinding2
import com.chad.library.adapter.base.BaseQuickAdapter
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.MainActivity
import fm.qingting.islands.MyApplication
import fm.qingting.islands.R
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.detail.CommentDetailActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.feed.NewerRecommendActivtiy
import fm.qingting.islands.mine.LoginActivity
import fm.qingting.islands.net.bean.PushBeanWithProgram
import fm.qingting.islands.net.bean.SearchAlbum
import fm.qingting.islands.net.bean.SearchProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.StandIn
import java.time.Duration

/**
 * The subscribe tab of MainActivity against the stand-in server's seed: 13800000004 subscribes to
 * albums 201 and 202 (programmes 301, 302, 304, 305) and follows 1001.
 */
// a tall screen, so a list lays out several of its cards
@Config(qualifiers = "h2000dp")
// the logged-in user stays for the JVM: the test that starts as a guest comes first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class SubscribeTabTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    private fun waitFor(what: String, done: () -> Boolean) = StandIn.waitFrames(what, done)

    private fun openSubscribeTab() = StandIn.openMain(R.id.tab_follow)

    private fun MainActivity.tab() = supportFragmentManager.fragments.filterIsInstance<TabSubscribeFragment>().single()
    private fun MainActivity.programmes() =
        tab().childFragmentManager.fragments.filterIsInstance<TabSubProgramFragment>().single().requireView().findViewById<RecyclerView>(R.id.rcv)
    private fun MainActivity.recommends(): RecyclerView {
        tab().requireView().findViewById<ViewPager>(R.id.vp).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        return tab().childFragmentManager.fragments.filterIsInstance<TabSubRecommendFragment>().single()
            .requireView().findViewById(R.id.recycler_view)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.items() = (adapter as BaseQuickAdapter<T, *>).data
    private fun RecyclerView.overlay(): View? = (adapter as BaseQuickAdapter<*, *>).emptyLayout

    private fun RecyclerView.row(pos: Int): View {
        scrollToPosition(pos)
        waitFor("row $pos") { findViewHolderForAdapterPosition(pos) != null }
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Test
    fun loggedOutPromptThenANewUserFollowsASuggestedUser() {
        val activity = openSubscribeTab()
        val programmes = activity.programmes()
        waitFor("the login prompt") { programmes.overlay()?.findViewById<View>(R.id.tv_login)?.isShown == true }
        programmes.overlay()!!.findViewById<View>(R.id.tv_login).performClick()
        StandIn.logIn("13900000001", shadowOf(activity).nextStartedActivity)

        // nothing subscribed or followed: the empty list offers suggested users
        val recommends = activity.recommends()
        val suggestions = { (recommends.overlay() as ViewGroup?)?.getChildAt(0) }
        waitFor("the suggestions") { suggestions()?.hasOnClickListeners() == true }
        assertEquals(0, recommends.items<PushBeanWithProgram>().size)
        assertEquals(0, programmes.items<SearchProgram>().size)
        suggestions()!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NewerRecommendActivtiy.RecommendType.TYPE_USER, intent.getSerializableExtra(NewerRecommendActivtiy.EXTRA_TYPE))

        val screen = Robolectric.buildActivity(NewerRecommendActivtiy::class.java, intent).setup().visible().get()
        val users = screen.findViewById<RecyclerView>(R.id.rcv)
        waitFor("the suggested users") { users.adapter!!.itemCount > 1 }
        val first = DataBindingUtil.getBinding<SearchUserItemBinding2>(users.row(1))!!
        // the row shows its user's name and an unselected follow button
        assertEquals(first.searchUser!!.userName, first.userNameView.text.toString())
        assertEquals("关注" to false, first.followView.text.toString() to first.followView.isSelected)
        first.followView.performClick()
        // following sends the follow event, which refreshes the tab's recommendations
        waitFor("the followed user's recommendations") { recommends.items<PushBeanWithProgram>().isNotEmpty() }
        assertEquals("已关注" to true, first.followView.text.toString() to first.followView.isSelected)
        assertEquals(setOf(first.searchUser!!.userId), recommends.items<PushBeanWithProgram>().map { it.podcast_id }.toSet())
    }

    @Test
    fun subscriberSeesNewProgrammesAndRecommendations() {
        LoginActivity.start(app)
        StandIn.logIn("13800000004", shadowOf(app).nextStartedActivity)
        val activity = openSubscribeTab()
        val programmes = activity.programmes()
        waitFor("the subscribed programmes") { programmes.items<SearchProgram>().isNotEmpty() }
        assertEquals(listOf("301", "302", "304", "305"), programmes.items<SearchProgram>().map { it.programId })
        val header = programmes.row(0).findViewById<RecyclerView>(R.id.rcv)
        waitFor("the recent albums") { header.items<SearchAlbum>().isNotEmpty() }
        assertEquals(setOf("201", "202"), header.items<SearchAlbum>().map { it.collectionId }.toSet())
        programmes.row(1).performClick()
        assertEquals("301", shadowOf(activity).nextStartedActivity.getStringExtra(ProgramDetailActivity.PROGRAM_ID_KEY))

        // the recommendations of followed users and subscribed albums, newest first
        val recommends = activity.recommends()
        waitFor("the recommendations") { recommends.items<PushBeanWithProgram>().isNotEmpty() }
        assertEquals(listOf("301", "303", "305"), recommends.items<PushBeanWithProgram>().map { it.program_id })
        recommends.row(0).performClick()
        assertEquals(CommentDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSubscribeEventRefreshesTheNewProgrammes() {
        // still logged in as the subscriber of 201 and 202
        val activity = openSubscribeTab()
        val programmes = activity.programmes()
        waitFor("the subscribed programmes") { programmes.items<SearchProgram>().size == 4 }
        // subscribing to 203 on its album screen
        AlbumDetailActivity.open(activity, "203")
        val album = Robolectric.buildActivity(AlbumDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val binding = DataBindingUtil.getBinding<AlbumDetailActivityBinding>(album.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        waitFor("the album info") { binding.tvAlbumName.text.toString() == "城市漫步" }
        binding.tvFollow.performClick()
        waitFor("the refreshed programmes") { programmes.items<SearchProgram>().size == 6 }
        assertTrue(StandIn.server.subscribed(UserInfo.userId!!, "203"))
        assertEquals(listOf("301", "302", "303", "304", "305", "306"), programmes.items<SearchProgram>().map { it.programId })

        // a programme added to 201 shows after pulling the list down
        val added = StandIn.server.addProgramme("201", "新的一期", 60)
        val srl = programmes.parent as View
        val down = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f) + (1..30).map { MotionEvent.ACTION_MOVE to 100f + it * 30 } + (MotionEvent.ACTION_UP to 1000f)) {
            srl.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, srl.width / 2f, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        waitFor("the pulled programmes") { programmes.items<SearchProgram>().any { it.programId == added } }
        assertEquals(7, programmes.items<SearchProgram>().size)
    }
}
