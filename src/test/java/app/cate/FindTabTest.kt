package app.cate

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.util.SharedPrefs
import com.chad.library.adapter.base.BaseQuickAdapter
import fm.qingting.islands.MainActivity
import fm.qingting.islands.MyApplication
import fm.qingting.islands.R
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.mine.LoginActivity
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.AlbumCate
import fm.qingting.islands.net.bean.ProgramCateBean
import fm.qingting.islands.net.bean.ProgramInCate
import fm.qingting.islands.net.bean.SearchProgram
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.StandIn
import java.time.Duration

/**
 * The find tab of MainActivity against the stand-in server's seed: programme categories 人文 (1),
 * 科学 (2), 日常 (3); programmes 301/304 in 1, 302 in 2, 303 in 3 and 1, 305 in 2 and 3, 306 in 3;
 * one album in each album category.
 */
// a tall screen, so a list lays out several of its cards
@Config(qualifiers = "h2000dp")
// the logged-in user stays for the JVM: the tests that need a guest come first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class FindTabTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    private fun waitFor(what: String, done: () -> Boolean) = StandIn.waitFrames(what, done)

    private fun openFindTab() = StandIn.openMain(R.id.tab_cate)

    private fun MainActivity.find(): TabFindFragment =
        supportFragmentManager.fragments.filterIsInstance<TabFindFragment>().single()

    private fun MainActivity.programmes(): FindProgramFragment =
        find().childFragmentManager.fragments.filterIsInstance<FindProgramFragment>().single()

    private fun RecyclerView.click(pos: Int) {
        scrollToPosition(pos)
        waitFor("row $pos") { findViewHolderForAdapterPosition(pos) != null }
        findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.items() = (adapter as BaseQuickAdapter<T, *>).data

    private fun Fragment.list(id: Int) = requireView().findViewById<RecyclerView>(id)

    private fun ids(rcv: RecyclerView) = rcv.items<SearchProgram>().map { it.programId }.toSet()

    @Test
    fun firstRunPicksCategoriesAndListsTheirProgrammes() {
        val activity = openFindTab()
        val programmes = activity.programmes()
        // a guest with nothing picked gets the picker over the list
        waitFor("the picker") { programmes.childFragmentManager.findFragmentByTag("guide") != null }
        val guide = programmes.childFragmentManager.findFragmentByTag("guide")!!
        val cates = guide.list(R.id.rcv_cates)
        waitFor("the categories") { cates.items<ProgramCateBean>().size == 3 }
        cates.click(0)
        cates.click(2)
        guide.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(programmes.childFragmentManager.findFragmentByTag("guide"))
        assertEquals("1,3", SharedPrefs.get(app, "SP_PROGRAM_TABS_LIST_IDS", ""))
        val picked = programmes.list(R.id.rcv_picked_cates)
        assertEquals(listOf("人文", "日常"), picked.items<ProgramCateBean>().map { it.category_name })
        val rcv = programmes.list(R.id.rcv)
        waitFor("the programmes of both") { ids(rcv) == setOf("301", "303", "304", "305", "306") }

        // one category's chip narrows the list to it
        picked.click(1)
        waitFor("the programmes of 日常") { ids(rcv) == setOf("303", "305", "306") }
        rcv.click(0)
        assertEquals(ProgramDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theEditorRemovesAddsAndReordersAndSavesForTheUser() {
        val activity = openFindTab()
        LoginActivity.start(app)
        StandIn.logIn("13800000003", shadowOf(app).nextStartedActivity)
        val programmes = activity.programmes()
        val picked = programmes.list(R.id.rcv_picked_cates)
        // a user who picked none gets every category
        waitFor("the user's categories") { picked.items<ProgramCateBean>().size == 3 }
        programmes.requireView().findViewById<View>(R.id.iv_add_program_cate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val editor = programmes.childFragmentManager.findFragmentByTag("edit") as EditProgramCateDialog
        val mine = editor.list(R.id.rcv_picked)
        val more = editor.list(R.id.rcv_more)
        waitFor("the editor's lists") { mine.items<ProgramCateBean>().size == 3 && more.adapter!!.itemCount == 0 }

        mine.click(0)
        waitFor("人文 moved to the others") { more.items<ProgramCateBean>().map { it.id } == listOf(1) }
        // a long press on 日常 drags it before 科学
        waitFor("the picked rows") { mine.findViewHolderForAdapterPosition(1) != null }
        val from = mine.findViewHolderForAdapterPosition(1)!!.itemView
        val x = from.left + from.width / 2f
        val y = from.top + from.height / 2f
        val down = SystemClock.uptimeMillis()
        mine.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1.1f, from.scaleX)
        for (step in 1..4) {
            val t = SystemClock.uptimeMillis()
            mine.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, x - step * from.width * 0.4f, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        mine.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - 1.6f * from.width, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(3, 2), mine.items<ProgramCateBean>().map { it.id })
        more.click(0)
        assertEquals(listOf(3, 2, 1), mine.items<ProgramCateBean>().map { it.id })

        editor.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3,2,1", SharedPrefs.get(app, "SP_PROGRAM_TABS_LIST_IDS", ""))
        assertEquals(listOf(3, 2, 1), picked.items<ProgramCateBean>().map { it.id })
        // uploaded: the server answers the user's own list even when the device keeps none
        SharedPrefs.put(app, "SP_PROGRAM_TABS_LIST_IDS", "")
        waitFor("the upload") { runBlocking { TabRepository.loadProgramCatesByUser() }?.map { it.id } == listOf(3, 2, 1) }
    }

    @Test
    fun theCategoryBrowserShowsEachCategorysAlbumsPageByPage() {
        // 科技 gets 31 albums: a page of 30 and one more
        repeat(30) { StandIn.server.addAlbum(2, "科技 加更 ${it + 1}") }
        val activity = openFindTab()
        activity.find().requireView().findViewById<ViewPager>(R.id.vp).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val browser = activity.find().childFragmentManager.fragments.filterIsInstance<TabCateFragment>().single()
        val cates = browser.list(R.id.rcv_cate)
        val pages = browser.list(R.id.rcv_page)
        waitFor("the album categories") { cates.items<AlbumCate>().map { it.name } == listOf("故事", "科技", "生活") }

        fun albumsOf(page: Int): RecyclerView {
            waitFor("page $page") { pages.findViewHolderForAdapterPosition(page) != null }
            return pages.findViewHolderForAdapterPosition(page)!!.itemView.findViewById(R.id.rcv_programs)
        }
        val first = albumsOf(0)
        waitFor("the first category's albums") { first.items<ProgramInCate>().map { it.collection_id } == listOf("201") }
        cates.click(1)
        fun decorated(row: Int) = cates.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.iv_left).visibility
        waitFor("the decorations on the chosen category") { decorated(1) == View.VISIBLE && decorated(0) == View.GONE }
        val second = albumsOf(1)
        waitFor("the first page of 科技") { second.items<ProgramInCate>().size == 30 }
        val srl = (pages.adapter as TabCateAdapter).pageViews.get(1).second
        srl.autoLoadMore()
        waitFor("the second page of 科技") { second.items<ProgramInCate>().size == 31 }
        assertEquals("202", second.items<ProgramInCate>().first().collection_id)
        // the last page is in: no more loading
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(srl.autoLoadMore())
        cates.click(2)
        val third = albumsOf(2)
        waitFor("the third category's albums") { third.items<ProgramInCate>().map { it.collection_id } == listOf("203") }
        third.click(0)
        assertEquals("203", shadowOf(activity).nextStartedActivity.getStringExtra(AlbumDetailActivity.ALBUM_ID_KEY))
    }
}
