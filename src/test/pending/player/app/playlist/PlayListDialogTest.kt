package app.playlist

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.player.PlayerManager
import app.player.PlayerTestApp
import fm.qingting.islands.R
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.play.PlayActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer
import java.util.concurrent.TimeUnit

/**
 * The play list from the player screen: selecting two programmes and deleting them leaves the rest
 * of the queue, kept locally.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class)
class PlayListDialogTest {

    companion object {
        val server: StandInServer = StandInServer.start(0).also {
            System.setProperty("islands.appHost", it.baseUrl())
            System.setProperty("islands.webHost", it.baseUrl())
            System.setProperty("islands.trackerHost", it.baseUrl() + "tracker")
            System.setProperty("islands.publicHost", it.baseUrl())
        }
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(5)
        }
        fail("timed out: $what")
    }

    @Test
    fun selectedProgrammesAreDeleted() {
        server
        val programs = listOf("301", "302", "303", "304").map { id -> runBlocking { TabRepository.getPlayDetail(id)!!.contentProgram.getPlayerData() } }
        PlayerManager.playProgram(programs[0])
        PlayerManager.addPendingPrograms(programs.drop(1).toMutableList())
        val activity = Robolectric.buildActivity(PlayActivity::class.java).setup().get()
        activity.binding.ivPlayList.performClick()
        idleUntil("list shown") { activity.supportFragmentManager.findFragmentByTag("play_list")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("play_list") as PlayListDialog
        val rows = dialog.binding.recyclerView
        idleUntil("rows laid out") { rows.childCount == 4 }

        dialog.binding.ivManageList.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        for (position in listOf(1, 3)) {
            androidx.databinding.DataBindingUtil.getBinding<app.databinding.ItemPlayListProgramBinding>(rows.findViewHolderForLayoutPosition(position)!!.itemView)!!.delCheckImage.performClick()
        }
        dialog.binding.tvDel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("301", "303"), PlayerManager.playListLd.value!!.map { it.programId })
    }
}
