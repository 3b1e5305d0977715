package fm.qingting.islands.mini

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.databinding.ItemPlayListProgramBinding
import app.player.PlayerManager
import app.player.settings.ImageBindingAdapter.setPlayerData
import app.player.settings.PlayerClickBindings
import app.playlist.PlayListDialog
import app.util.SharedPrefs
import fm.qingting.islands.R
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.play.PlayActivity
import fm.qingting.islands.view.ImageViewAddToPlayList
import fm.qingting.islands.view.PlayButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.StandIn
import testsupport.StandIn.waitFor
import java.util.concurrent.TimeUnit

/**
 * A list item's play and add icons, then the mini player on the programme page over what they
 * queued: it shows the programme and its state, plays and pauses, opens the player screen and the
 * play list, where rows are dragged, selected and deleted, and opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // the play list's four rows in view
class MiniPlayerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private fun state() = PlayerManager.playStateLd.value!!

    private fun queue() = PlayerManager.playListLd.value!!.map { it.programId }

    private fun program(id: String) = runBlocking { TabRepository.getPlayDetail(id)!!.contentProgram.getPlayerData() }

    private fun miniPlayerIn(view: View): MiniPlayer? = when (view) {
        is MiniPlayer -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { miniPlayerIn(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)

    private fun touch(view: View, action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.width / 2f, y, 0))
    }

    @Test
    fun itemIconsQueueAndTheMiniPlayerControlsTheQueue() {
        // a list item's play button plays its programme, its add icon queues another after it
        val items = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val playButton = PlayButton(items)
        val addIcon = ImageViewAddToPlayList(items)
        items.setContentView(LinearLayout(items).apply { addView(playButton); addView(addIcon) })
        val first = program("303")
        PlayerClickBindings.setPlayerData(playButton, first, null)
        addIcon.setPlayerData(program("304"), null)
        playButton.performClick()
        waitFor("playing from the item") { state().playingFlag == true && state().loadingFlag == false }
        assertTrue(playButton.isPlaying)
        addIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("303", "304"), queue())
        assertTrue(addIcon.isSelected)
        PlayerManager.addPendingPrograms(mutableListOf(program("301"), program("302")))
        assertEquals(listOf("303", "301", "302", "304"), queue())

        // the mini player on a programme page
        ProgramDetailActivity.start(items, "302")
        val main = Robolectric.buildActivity(ProgramDetailActivity::class.java, shadowOf(items).nextStartedActivity).setup().get()
        val mini = miniPlayerIn(main.window.decorView)!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(first.programTitle, mini.binding.tvProgramName.text.toString())
        assertTrue(mini.binding.btnPlay.isPlaying)
        mini.binding.btnPlay.performClick()
        waitFor("paused from the mini player") { state().playingFlag == false }
        assertTrue(!mini.binding.btnPlay.isPlaying && !playButton.isPlaying)
        mini.binding.btnPlay.performClick()
        waitFor("playing again") { state().playingFlag == true }
        mini.performClick()
        assertEquals(PlayActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // the play list
        mini.binding.ivMiniPlayerList.performClick()
        waitFor("list shown") { main.supportFragmentManager.findFragmentByTag("play_list")?.view != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("play_list") as PlayListDialog
        val rows = dialog.binding.rcv
        waitFor("rows laid out") { rows.childCount == 4 }

        // a long press on the last row drags it up to the second place
        val from = rows.findViewHolderForLayoutPosition(3)!!.itemView
        val to = rows.findViewHolderForLayoutPosition(1)!!.itemView
        touch(rows, MotionEvent.ACTION_DOWN, (from.top + from.bottom) / 2f)
        shadowOf(Looper.getMainLooper()).idleFor(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS)
        var y = (from.top + from.bottom) / 2f
        while (y > to.top + 5) {
            y -= 10
            touch(rows, MotionEvent.ACTION_MOVE, y)
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
        }
        touch(rows, MotionEvent.ACTION_UP, y)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(listOf("303", "304", "301", "302"), queue())
        assertEquals("303,304,301,302", SharedPrefs.prefs.getString("SP_PLAY_LIST_IDS", null))

        // select the last two and delete them
        dialog.binding.ivManageList.performClick()
        frame()
        for (position in listOf(2, 3)) {
            @Suppress("UNCHECKED_CAST")
            val row = rows.findViewHolderForLayoutPosition(position) as BaseDataBindingHolder<ItemPlayListProgramBinding>
            row.dataBinding!!.ivDelCheckBtn.performClick()
        }
        dialog.binding.tvDel.performClick()
        frame()
        assertEquals(listOf("303", "304"), queue())
        assertEquals("303,304", SharedPrefs.prefs.getString("SP_PLAY_LIST_IDS", null))

        // a row opens its programme
        dialog.binding.tvDone.performClick()
        frame()
        rows.findViewHolderForLayoutPosition(1)!!.itemView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ProgramDetailActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.extras!!.keySet().any { opened.extras!!.get(it) == "304" })

        // deleting every row, the playing one too, pauses; the programme's end then passes quietly
        mini.binding.ivMiniPlayerList.performClick()
        waitFor("list shown again") { main.supportFragmentManager.findFragmentByTag("play_list")?.view != null }
        val again = main.supportFragmentManager.findFragmentByTag("play_list") as PlayListDialog
        waitFor("two rows laid out") { again.binding.rcv.childCount == 2 }
        again.binding.ivManageList.performClick()
        frame()
        for (position in listOf(0, 1)) {
            @Suppress("UNCHECKED_CAST")
            val row = again.binding.rcv.findViewHolderForLayoutPosition(position) as BaseDataBindingHolder<ItemPlayListProgramBinding>
            row.dataBinding!!.ivDelCheckBtn.performClick()
        }
        again.binding.tvDel.performClick()
        frame()
        assertEquals(emptyList<String>(), queue())
        waitFor("paused with an empty list") { state().playingFlag == false }
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS)
        assertEquals(emptyList<String>(), queue())
    }
}
