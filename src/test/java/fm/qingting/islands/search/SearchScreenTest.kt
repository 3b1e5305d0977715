package fm.qingting.islands.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchAllFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fm.qingting.islands.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import java.time.Duration
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The search screen as the app builds it: its MagicIndicator tabs over the pager, its history
 * tags (TagContainerLayout), and its page view, root exposure and a result row's click at the tracker.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private fun open(): SearchActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        SearchActivity.start(host, "test")
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().visible().get()
    }

    private fun titles(view: View): List<SimplePagerTitleView> = when (view) {
        is SimplePagerTitleView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun search(activity: SearchActivity, text: String) {
        activity.binding.etSearchContent.setText(text)
        activity.binding.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun tabsFollowThePagerAndHistoryTagsSearchAgain() {
        val activity = open()
        val tabs = titles(activity.binding.indicator)
        assertEquals(listOf("全部", "节目", "播客", "用户"), tabs.map { it.text.toString() })

        // a tapped title turns the pager; a turned pager selects its title
        tabs[2].performClick()
        assertEquals(2, activity.binding.vp.currentItem)
        activity.binding.vp.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val selected = ContextCompat.getColor(activity, fm.qingting.base.R.color.fontColor_1_222426)
        assertEquals(listOf(false, true, false, false), tabs.map { it.currentTextColor == selected })

        search(activity, "夜航")
        StandIn.waitFor("the first tag") { activity.binding.tagView.tags == listOf("夜航") }
        search(activity, "代码")
        StandIn.waitFor("the second tag") { activity.binding.tagView.tags.size == 2 }

        // the older search's tag searches for it again
        val older = activity.binding.tagView.tags.indexOf("夜航")
        activity.binding.tagView.getChildAt(older).performClick()
        assertEquals("夜航", activity.binding.etSearchContent.text.toString())
        StandIn.waitFor("the repeated search in the history") { activity.binding.tagView.tags.size == 3 }
    }

    private fun received(): List<Pair<String, JsonObject>> = StandIn.server.trackerRecords().map { r ->
        // RC4 with the key MyApplication gives TraceSdk, then gunzip, as the encoder wrote it
        val cipher = Cipher.getInstance("RC4").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec("TRACE_SECRET_KEY".toByteArray(), "RC4")) }
        val text = GZIPInputStream(cipher.doFinal(r.body).inputStream()).reader().readText().trimEnd('\n')
        text.substringAfter("type=").substringBefore("&content=") to JsonParser.parseString(text.substringAfter("&content=")).asJsonObject
    }

    @Test
    fun pageViewRootExposureAndRowClickReachTheTracker() {
        val activity = open()
        // the screen's root (traced for exposure) stays shown past the half-second exposure delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        search(activity, "灯塔")
        // the pager makes its pages once the results show
        StandIn.waitFrames("the result pages") { activity.supportFragmentManager.fragments.any { it is SearchAllFragment } }
        val programs = activity.supportFragmentManager.fragments.first { it is SearchAllFragment }
            .requireView().findViewById<RecyclerView>(R.id.rcv_programs)
        StandIn.waitFor("the program result") { programs.adapter!!.itemCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        programs.getChildAt(0).performClick()

        fun record(type: String) = StandIn.waitFor(type) { received().any { it.first == type } }
            .let { received().first { it.first == type }.second }
        val entry = record("PageViewEntry")
        assertEquals("Search", entry["page_id"].asString)
        assertEquals(SearchActivity::class.java.name, entry["#C"].asJsonObject["cn"].asString)
        assertEquals("1.2.0", entry["#A"].asString)

        val expose = record("Expose")
        assertEquals("search_view", expose["event_id"].asString)
        assertEquals("test", expose["expose_primary_id"].asString)
        assertEquals("source_type", expose["expose_primary_type"].asString)
        assertEquals("Search", expose["page_id"].asString)
        assertTrue(expose["pos"].isJsonNull)

        val click = record("ActionEvent")
        assertEquals("search_program_click", click["event_id"].asString)
        assertEquals("301", click["action_primary_id"].asString)
        assertEquals("program_id", click["action_primary_type"].asString)
        assertEquals("Search", click["page_id"].asString)
        assertTrue(click["pos"].isJsonNull)
    }
}
