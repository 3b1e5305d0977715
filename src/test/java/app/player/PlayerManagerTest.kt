package app.player

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import app.util.SharedPrefs
import fm.qingting.islands.MainActivity
import fm.qingting.islands.MyApplication
import fm.qingting.islands.bean.LoadPlayListRequest
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.TabService
import fm.qingting.islands.player.MediaButtonReceiver
import fm.qingting.islands.player.NotificationPlayer
import fm.qingting.islands.player.PlayerService
import g.a.e.playtimer.PlayerTimer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import testsupport.StandIn.waitFor
import java.util.concurrent.TimeUnit

/**
 * The player core on the clock-driven engine, with programmes, media and uploads from the stand-in
 * server, under MainActivity and a logged-in user: a queue of two shown by the main screen's mini
 * player, the notification's play action, a media button, headset unplug, speed, completion, the
 * sleep timer and a play error reported to the server.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerManagerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private val server get() = StandIn.server
    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    private fun advance(ms: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    private fun state() = PlayerManager.playStateLd.value!!

    private fun playNum(id: String) = runBlocking { TabRepository.getPlayDetail(id)!!.playNum!! }

    /** The play list the server keeps for the logged-in user (no ids sent). */
    private fun serverPlayList() = runBlocking {
        TabService.INSTANCE.getPlayList(LoadPlayListRequest(1, 100, "")).data!!.list!!.map { it.programId }
    }

    @Test
    fun playsAQueueOfTwoAndObeysItsControls() {
        // a logged-in user with a queue kept on the server (from another device)
        StandIn.logIn("13800000001")
        runBlocking { TabRepository.uploadPlayList("304") }
        // MainActivity wires the user, speed and sleep-timer observers; the user's queue comes back
        // from the server
        val main = StandIn.openMain()
        val mini = main.binding.miniPlayer
        waitFor("queue restored") { PlayerManager.playListLd.value!!.map { it.programId } == listOf("304") }
        // 303 lasts 60 s, 302 lasts 90 s
        val first = runBlocking { TabRepository.getPlayDetail("303")!!.contentProgram.getPlayerData() }
        val second = runBlocking { TabRepository.getPlayDetail("302")!!.contentProgram.getPlayerData() }
        val counts = playNum("303") to playNum("302")

        PlayerManager.playProgram(first)
        waitFor("queue synced") { serverPlayList() == listOf("303", "304") }
        PlayerManager.addToPlayList(second)
        waitFor("first plays") { state().url == first.audioSource && state().playingFlag == true && state().loadingFlag == false }
        assertEquals(listOf("303", "302", "304"), PlayerManager.playListLd.value!!.map { it.programId })
        assertEquals("303,302,304", SharedPrefs.prefs.getString("SP_PLAY_LIST_IDS", null))
        // the main screen's mini player shows it playing
        assertEquals(first.programTitle, mini.binding.tvProgramName.text.toString())
        assertTrue(mini.binding.btnPlay.isPlaying)
        waitFor("added one synced") { serverPlayList() == listOf("303", "302", "304") }

        // PLAYING starts the foreground service; its notification carries the play action
        assertEquals(PlayerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val service = Robolectric.buildService(PlayerService::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification!!

        advance(2000)
        assertTrue("progress ${state()}", state().currentTimeValue!! in 1500L..4000L)
        assertEquals(60_000L, state().totalDurationValue)

        // the notification's play/pause action pauses
        notification.actions.first { shadowOf(it.actionIntent).savedIntent.getStringExtra("type") == "play_click" }.actionIntent.send()
        waitFor("paused by the notification") { state().playingFlag == false }
        assertTrue(!mini.binding.btnPlay.isPlaying)
        val pausedAt = PlayerManager.player.getCurrentPosition()
        advance(3000)
        assertEquals(pausedAt, PlayerManager.player.getCurrentPosition())
        // the media session (lock screen, headset) shows where it paused, not the end
        assertEquals(pausedAt, MediaSessionHelper.mediaSession!!.controller.playbackState.position)
        // the notification's actions reach this app alone: no holder fills them in, and the
        // receiver takes no other app's broadcast
        for (action in notification.actions) {
            assertTrue(shadowOf(action.actionIntent).isImmutable)
            assertEquals(app.packageName, shadowOf(action.actionIntent).savedIntent.`package`)
        }
        val receiver = shadowOf(app).registeredReceivers.first { it.broadcastReceiver is NotificationPlayer.NotifyPlayerControlReceiver }
        assertTrue(receiver.flags and Context.RECEIVER_NOT_EXPORTED != 0)
        // a programme without an album title gets its notification too
        val album = PlayerManager.currentProgram!!.collectionTitle
        PlayerManager.currentProgram!!.collectionTitle = null
        assertEquals(first.programTitle, NotificationPlayer.buildNotification(app).extras.getString(Notification.EXTRA_TITLE))
        PlayerManager.currentProgram!!.collectionTitle = album

        // a media button resumes
        val button = Intent(Intent.ACTION_MEDIA_BUTTON).setClass(app, MediaButtonReceiver::class.java)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        app.sendBroadcast(button)
        waitFor("resumed by the media button") { state().playingFlag == true }

        // unplugging the headset pauses; the button resumes again
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        waitFor("paused by the unplug") { state().playingFlag == false }
        advance(300) // the receiver drops presses within 200 ms of the last one
        app.sendBroadcast(button)
        waitFor("resumed again") { state().playingFlag == true }

        // speed through MainActivity's observer: 2x plays two seconds a second
        PlayerManager.playerSpeedLd.value = 2f
        val before = PlayerManager.player.getCurrentPosition()
        advance(1000)
        assertEquals(2000.0, (PlayerManager.player.getCurrentPosition() - before).toDouble(), 150.0)

        // completion moves to the next programme, which plays on at 2x; the queue is kept and synced.
        // The play time uploaded on completion is measured on the wall clock, and sessions under a
        // second are not uploaded, so a second passes first.
        Thread.sleep(1_100)
        advance(30_000)
        waitFor("second plays") { state().url == second.audioSource && state().playingFlag == true && state().loadingFlag == false }
        assertEquals(listOf("302", "304"), PlayerManager.playListLd.value!!.map { it.programId })
        assertEquals("302,304", SharedPrefs.prefs.getString("SP_PLAY_LIST_IDS", null))
        waitFor("queue synced after completion") { serverPlayList() == listOf("302", "304") }
        val secondAt = PlayerManager.player.getCurrentPosition()
        advance(1000)
        assertEquals(2000.0, (PlayerManager.player.getCurrentPosition() - secondAt).toDouble(), 150.0)

        // both programmes counted on the server, and the first one's play time is in the history
        waitFor("play counts uploaded") { playNum("303") == counts.first + 1 && playNum("302") == counts.second + 1 }
        waitFor("play time uploaded") {
            runBlocking { TabRepository.getMineListenHistory(1)!!.list!!.any { it.programId == "303" } }
        }

        // a one-minute sleep timer, set as the setting dialog sets it, pauses at zero
        PlayerManager.playerSpeedLd.value = 1f
        PlayerManager.volumeLd.value = 1
        waitFor("countdown started") { PlayerTimer.liveData.value == 1 }
        advance(61_000)
        waitFor("paused by the timer") { state().playingFlag == false }
        assertEquals(0, PlayerManager.volumeLd.value)
        assertEquals(listOf("302", "304"), PlayerManager.playListLd.value!!.map { it.programId })

        // a programme whose media was taken down: the engine's error is reported to the server
        val gone = runBlocking { TabRepository.getPlayDetail("305")!!.contentProgram.getPlayerData() }
        server.withdrawMedia("305")
        PlayerManager.playProgram(gone)
        waitFor("play error reported") { server.playErrorsReceived().any { it["program_id"].asString == "305" } }
        assertEquals(gone.audioSource, state().url)
        assertEquals(false, state().playingFlag)
    }
}
