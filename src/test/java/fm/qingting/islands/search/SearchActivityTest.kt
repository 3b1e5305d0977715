package fm.qingting.islands.search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.search.SearchAllFragment
import app.search.SearchItemFragment
import co.lujun.androidtagview.TagContainerLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import fm.qingting.islands.R
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.mine.UserPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.StandIn
import java.time.Duration

/** The search screen against the stand-in server's seed: "咖啡" finds one programme, one album and one user. */
// a tall screen, so each section lays out its rows
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private fun waitFor(what: String, done: () -> Boolean) = StandIn.waitFrames(what, done)

    /** Opened with the intent the feed's and find tab's search buttons send. */
    private fun open(): SearchActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SearchActivity.start(host, "首页")
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().visible().get()
    }

    private fun SearchActivity.search(text: String) {
        val et = findViewById<EditText>(R.id.et_search_content)
        et.setText(text)
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SearchActivity.allFragment() =
        supportFragmentManager.fragments.filterIsInstance<SearchAllFragment>().single()

    @Test
    fun searchesEverythingAndOpensEachKind() {
        val activity = open()
        activity.search("咖啡")
        val all = activity.allFragment().requireView()
        waitFor("the combined result") { all.findViewById<View>(R.id.container_programs).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<Group>(R.id.group_search_result).visibility)
        for (id in listOf(R.id.rcv_programs, R.id.rcv_albums, R.id.rcv_users)) {
            assertEquals(1, all.findViewById<RecyclerView>(id).adapter!!.itemCount)
        }
        // each section's row opens its screen
        for ((id, screen) in listOf(
            R.id.rcv_programs to ProgramDetailActivity::class.java,
            R.id.rcv_albums to AlbumDetailActivity::class.java,
            R.id.rcv_users to UserPageActivity::class.java,
        )) {
            val rcv = all.findViewById<RecyclerView>(id)
            waitFor("the row of $id") { rcv.findViewHolderForAdapterPosition(0) != null }
            rcv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }

        // a keyword nothing matches shows the empty view and no section
        activity.search("没有这个词")
        waitFor("the empty result") { all.findViewById<FrameLayout>(R.id.container_empty_view).childCount == 1 }
        assertEquals(View.GONE, all.findViewById<View>(R.id.container_programs).visibility)
        // in words, and without the rows of the search before
        assertEquals("暂无内容", all.findViewById<FrameLayout>(R.id.container_empty_view).findViewById<TextView>(R.id.tv_content).text.toString())
        assertFalse(all.findViewById<View>(R.id.rcv_programs).isShown)
    }

    /** The history and the results each show or hide as one group, and never together. */
    @Test
    fun showsTheHistoryOrTheResultsNeverBoth() {
        val first = open()
        val results = listOf(R.id.indicator, R.id.vp)
        val history = listOf(R.id.tv_search_title, R.id.tv_clear_history, R.id.tag_view)
        fun SearchActivity.shown(ids: List<Int>) = ids.map { findViewById<View>(it).isShown }.distinct().single()
        assertFalse(first.shown(results))
        first.search("咖啡")
        waitFor("the results") { first.shown(results) }
        assertFalse(first.shown(history))

        // opened again: the stored search shows as history, with no results
        val again = open()
        waitFor("the history") { again.findViewById<TagContainerLayout>(R.id.tag_view).tags.contains("咖啡") && again.shown(history) }
        assertFalse(again.shown(results))
    }

    @Test
    fun anEmptyKeywordAsksForOneAndDoesNotSearch() {
        val activity = open()
        activity.search("   ")
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.findViewById<TagContainerLayout>(R.id.tag_view).tags.isEmpty())
    }

    @Test
    fun searchesProgrammesInTheirTabPageByPage() {
        // 21 programmes named 夜读: a page of 20 and one more
        repeat(21) { StandIn.server.addProgramme("201", "夜读 ${it + 1}", 60) }
        val activity = open()
        activity.search("夜读")
        activity.findViewById<ViewPager>(R.id.vp).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<SearchItemFragment>()
            .single { it.tabMode == SearchItemFragment.TAB_TYPE.TAB_PROGRAM }
        val srl = tab.requireView() as SmartRefreshLayout
        val programmes = tab.requireView().findViewById<RecyclerView>(R.id.rcv).adapter as BaseQuickAdapter<*, *>
        waitFor("the first page") { programmes.data.size == 20 }
        // the load-more footer waits below the rows until they are pulled up
        assertTrue(srl.refreshFooter!!.view.top >= srl.height)
        srl.autoLoadMore()
        waitFor("the second page") { programmes.data.size == 21 }
        // the last page is in: no more loading
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(srl.autoLoadMore())
    }

    @Test
    fun storesHistoryAsTagsSearchesATagAgainAndClearsIt() {
        val activity = open()
        val tags = activity.findViewById<TagContainerLayout>(R.id.tag_view)
        activity.findViewById<View>(R.id.tv_clear_history).performClick()
        waitFor("an empty history") { tags.tags.isEmpty() }
        activity.search("咖啡")
        activity.search("雨")
        waitFor("two tags") { tags.tags == listOf("雨", "咖啡") }

        tags.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("咖啡", activity.findViewById<EditText>(R.id.et_search_content).text.toString())
        val all = activity.allFragment().requireView()
        waitFor("the result of the tag") { all.findViewById<RecyclerView>(R.id.rcv_albums).adapter!!.itemCount == 1 }
        // the tag's search is stored again as the newest entry
        waitFor("the history") { tags.tags == listOf("咖啡", "雨", "咖啡") }

        activity.findViewById<View>(R.id.tv_clear_history).performClick()
        waitFor("the cleared history") { tags.tags.isEmpty() }
        assertEquals(View.GONE, activity.findViewById<Group>(R.id.group_history).visibility)
    }
}
