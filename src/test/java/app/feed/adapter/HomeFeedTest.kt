package app.feed.adapter

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MainFeedItemBinding
import app.databinding.MainFeedProgramItemBinding
import app.databinding.TabMainFragmentBinding
import app.player.PlayerManager
import app.util.AppBarOffsetListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import fm.qingting.islands.MainActivity
import fm.qingting.islands.R
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.detail.CommentDetailActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.feed.NewerRecommendActivtiy
import fm.qingting.islands.mine.UserPageActivity
import fm.qingting.islands.net.bean.MainFeedSubBean
import fm.qingting.islands.net.bean.SearchProgram
import fm.qingting.islands.search.SearchActivity
import fm.qingting.islands.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import testsupport.StandIn

/** The feed tab of MainActivity against the stand-in server's seed (six programmes, two recommendations). */
// a tall screen, so a list lays out several of its cards
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private fun waitFor(what: String, done: () -> Boolean) = StandIn.waitFrames(what, done)

    private fun openMain() = StandIn.openMain()

    private fun RecyclerView.rowOf(pos: Int): View {
        scrollToPosition(pos)
        waitFor("row $pos") { findViewHolderForAdapterPosition(pos) != null }
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun MainActivity.next() = shadowOf(this).nextStartedActivity

    /** A finger's drag by [dy] from the view's centre, given to the window: DOWN, MOVEs, a hold (no fling), UP. */
    private fun drag(view: View, dy: Int) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, time: Long, toY: Float) =
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, toY, 0))
        send(MotionEvent.ACTION_DOWN, down, y)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, down + step * 16L, y + dy * step / 10f)
        send(MotionEvent.ACTION_MOVE, down + 400, y + dy)
        send(MotionEvent.ACTION_UP, down + 400, y + dy)
    }

    @Test
    fun feedShowsCardsLoadsMoreAndOpensWhatACardNames() {
        val activity = openMain()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TabMainFragment>().single()
        val tab = fragment.requireView()
        val rcv = tab.findViewById<RecyclerView>(R.id.rcv)
        val adapter = rcv.adapter as MainFeedAdapter
        waitFor("the first feed page") { adapter.data.isNotEmpty() }
        // the first page: three days of the seed, the first day's title in the header, not as a row
        val first = adapter.data.map { it.type }
        assertTrue(first.contains(2) && first.contains(3))
        assertTrue(tab.findViewById<TextView>(R.id.tv_time).text.isNotBlank())

        tab.findViewById<SmartRefreshLayout>(R.id.srl).autoLoadMore()
        waitFor("the next page") { adapter.data.size > first.size }
        // a later page starts with its day's time title
        assertEquals(1, adapter.data[first.size].type)
        val programmes = adapter.data.filter { it.type == 2 }.map { (it.data as MainFeedSubBean).programId }
        assertEquals(listOf("301", "302", "303", "304", "305", "306"), programmes)

        // a programme card opens the programme, its album name the album; its button adds it to the play list
        val pPos = adapter.headerLayoutCount + adapter.data.indexOfFirst { it.type == 2 }
        val pCard = DataBindingUtil.getBinding<MainFeedProgramItemBinding>(rcv.rowOf(pPos))!!
        pCard.root.performClick()
        assertEquals("301", activity.next().getStringExtra(ProgramDetailActivity.PROGRAM_ID_KEY))
        pCard.albumName.performClick()
        assertEquals("201", activity.next().getStringExtra(AlbumDetailActivity.ALBUM_ID_KEY))
        pCard.addToPlayList.performClick()
        assertTrue(PlayerManager.playListLd.value!!.any { it.programId == "301" })

        // a recommendation card opens its comment, and its avatar the user who wrote it
        val rItem = adapter.data.first { it.type == 3 }.data as MainFeedSubBean
        val rCard = DataBindingUtil.getBinding<MainFeedItemBinding>(
            rcv.rowOf(adapter.headerLayoutCount + adapter.data.indexOfFirst { it.type == 3 })
        )!!
        rCard.root.performClick()
        val comment = activity.next()
        assertEquals(CommentDetailActivity::class.java.name, comment.component!!.className)
        assertEquals(rItem.commentId, comment.getIntExtra(CommentDetailActivity.EXTRA_COMMENT_ID, -1))
        rCard.ivAvatar.performClick()
        assertEquals(rItem.userId, activity.next().getStringExtra(UserPageActivity.USER_ID_KEY))
        // a like needs a login; once logged in the card's heart shows the like
        rCard.ivLike.performClick()
        waitFor("the login screen") { shadowOf(activity).peekNextStartedActivity() != null }
        StandIn.logIn("13900000401", activity.next())
        rCard.ivLike.performClick()
        waitFor("the like shown") { rCard.feed!!.is_love && rCard.ivLike.isSelected }

        // a drag up on the list collapses the banner to the nav bar, which shows; a drag down opens it, the nav bar fading out
        val binding = DataBindingUtil.getBinding<TabMainFragmentBinding>(tab)!!
        val offset = ReflectionHelpers.getField<AppBarOffsetListener>(fragment, "offsetListener")
        rcv.scrollToPosition(0)
        waitFor("the list's top") { !rcv.canScrollVertically(-1) }
        // the list scrolls what the app bar leaves, and back before the app bar opens
        val far = binding.appbar.totalScrollRange + 100
        drag(rcv, -far)
        waitFor("the banner collapsed") { !offset.expanded && binding.navBar.alpha == 1f }
        assertEquals(-binding.appbar.totalScrollRange, binding.appbar.top)
        drag(rcv, far)
        waitFor("the banner opened") { offset.expanded && binding.navBar.alpha == 0f }
        assertEquals(0, binding.appbar.top)

        // a pull down on the opened feed builds the first page again, as a new list
        val loaded = adapter.data
        drag(rcv, 600)
        waitFor("the refreshed page") { adapter.data !== loaded }
        assertEquals(first, adapter.data.map { it.type })

        // a finger's tap on the banner opens its link, and one on its search icon the search screen
        StandIn.tap(tab.findViewById(R.id.iv_banner))
        assertTrue(activity.next().getStringExtra(WebActivity.EXTRA_WEB_URL)!!.endsWith("/albumaxis?id=203"))
        StandIn.tap(tab.findViewById(R.id.iv_search))
        assertEquals(SearchActivity::class.java.name, activity.next().component!!.className)
    }

    @Test
    fun aNewUserSeesTheRecommendationBlockAndAddsAllItsProgrammes() {
        val activity = openMain()
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<TabMainFragment>().single().requireView()
        val adapter = tab.findViewById<RecyclerView>(R.id.rcv).adapter as MainFeedAdapter
        waitFor("the new-user block") { adapter.headerLayoutCount == 1 }
        adapter.headerLayout!!.getChildAt(0).performClick()
        val intent = activity.next()
        assertEquals(NewerRecommendActivtiy.RecommendType.TYPE_PROGRAM, intent.getSerializableExtra(NewerRecommendActivtiy.EXTRA_TYPE))

        val screen = Robolectric.buildActivity(NewerRecommendActivtiy::class.java, intent).setup().visible().get()
        val list = screen.findViewById<RecyclerView>(R.id.rcv).adapter as NewerRecommendActivtiy.RecommendProgramAdapter
        waitFor("the recommended programmes") { list.data.isNotEmpty() }
        // each programme category of the seed is a subject with its programmes
        assertEquals(listOf("人文", "科学", "日常"), list.data.filter { it.type == 1 }.map { it.data })
        val recommended = list.data.filter { it.type == 2 }.map { (it.data as SearchProgram).programId }.toSet()
        screen.findViewById<View>(R.id.tv_all_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PlayerManager.playListLd.value!!.map { it.programId }.containsAll(recommended))
        waitFor("the add-all block hidden") { screen.findViewById<View>(R.id.tv_all_add).visibility == View.GONE }
    }
}
