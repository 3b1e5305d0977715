package fm.qingting.islands.play

import android.os.Looper
import app.player.PlayerManager
import app.player.PlayerTestApp
import fm.qingting.islands.R
import fm.qingting.islands.net.TabRepository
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
 * The player screen over the programme playing from the stand-in: play/pause, back 15 s and
 * forward 30 s from its buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class)
class PlayActivityTest {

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
    fun playPauseBackAndForwardFromTheScreen() {
        server
        // 301 lasts 120 s and has a time line
        val program = runBlocking { TabRepository.getPlayDetail("301")!!.contentProgram.getPlayerData() }
        PlayerManager.playProgram(program)
        idleUntil("playing") { state().url == program.audioSource && state().playingFlag == true && state().loadingFlag == false }

        val activity = Robolectric.buildActivity(PlayActivity::class.java).setup().get()
        idleUntil("programme loaded") { activity.binding.viewModel!!.contentProgram.value != null }
        assertEquals("301", activity.binding.viewModel!!.programId)

        activity.binding.ivPlay.performClick()
        idleUntil("paused") { state().playingFlag == false }

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val at = PlayerManager.player.getCurrentPosition()
        activity.binding.ivForward.performClick()
        idleUntil("forward plays on") { state().playingFlag == true }
        assertEquals(at + 30_000, PlayerManager.player.getCurrentPosition(), 200)
        activity.binding.ivRewind.performClick()
        assertEquals(at + 15_000, PlayerManager.player.getCurrentPosition(), 200)
    }

    private fun assertEquals(expected: Long, actual: Long, delta: Long) =
        org.junit.Assert.assertEquals(expected.toDouble(), actual.toDouble(), delta.toDouble())
}
