package app.player.settings

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.player.PlayerManager
import app.player.PlayerTestApp
import app.util.SharedPrefs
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
 * The speed wheel of the player screen's setting dialog: a tapped speed comes to the centre, is
 * applied to the player and remembered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class)
class PlayerSettingDialogTest {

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
    fun tappedSpeedIsAppliedAndRemembered() {
        server
        val program = runBlocking { TabRepository.getPlayDetail("301")!!.contentProgram.getPlayerData() }
        PlayerManager.playProgram(program)
        val activity = Robolectric.buildActivity(PlayActivity::class.java).setup().get()
        activity.binding.ivSetting.performClick()
        idleUntil("dialog shown") { activity.supportFragmentManager.findFragmentByTag("player_setting_dialog")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("player_setting_dialog") as PlayerSettingDialog
        val speeds = dialog.requireView().findViewById<RecyclerView>(R.id.rcv_speed)
        idleUntil("speeds laid out") { speeds.childCount > 0 }
        // "1.5" is the sixth speed, after the blank fillers at the start
        val adapter = speeds.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        val position = adapter.data.indexOf("1.5")
        speeds.scrollToPosition(position)
        idleUntil("1.5 laid out") { speeds.findViewHolderForLayoutPosition(position) != null }
        speeds.findViewHolderForLayoutPosition(position)!!.itemView.performClick()
        idleUntil("speed applied") { PlayerManager.playerSpeedLd.value == 1.5f }
        assertEquals(1.5f, SharedPrefs.prefs.getFloat("SP_CURR_PLAY_SPEED", 1f))
    }
}
