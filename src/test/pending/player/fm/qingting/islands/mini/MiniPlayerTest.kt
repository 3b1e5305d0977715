package fm.qingting.islands.mini

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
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

/**
 * The mini player over the programme playing from the stand-in: it shows the programme, its play
 * button pauses and plays, and a tap opens the player screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class)
class MiniPlayerTest {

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
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out: $what; state ${PlayerManager.playStateLd.value}")
    }

    private fun state() = PlayerManager.playStateLd.value!!

    @Test
    fun showsThePlayingProgrammeAndControlsIt() {
        server
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val mini = MiniPlayer(activity)
        activity.setContentView(mini)

        val program = runBlocking { TabRepository.getPlayDetail("302")!!.contentProgram.getPlayerData() }
        PlayerManager.playProgram(program)
        idleUntil("playing") { state().url == program.audioSource && state().playingFlag == true && state().loadingFlag == false }
        assertEquals(program.programTitle, mini.binding.tvProgramName.text.toString())

        mini.binding.btnPlay.performClick()
        idleUntil("paused from the mini player") { state().playingFlag == false }
        mini.binding.btnPlay.performClick()
        idleUntil("playing again") { state().playingFlag == true }

        mini.performClick()
        assertEquals(PlayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
