package app.player

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import app.analytics.UmAnalytics
import app.trace.TraceSdk
import app.util.SharedPrefs
import fm.qingting.base.view.AppEnvInfo
import fm.qingting.base.view.BaseApplication
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.player.MediaButtonReceiver
import fm.qingting.islands.player.PlayerService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer
import java.util.concurrent.TimeUnit

class PlayerTestApp : BaseApplication() {
    override fun initAppEnvInfo() = AppEnvInfo()

    override fun onCreate() {
        super.onCreate()
        SharedPrefs.initPrefs(this)
        UmAnalytics.setApplicationValue(this)
        // the trace SDK as MyApplication starts it
        TraceSdk.init(
            this,
            TraceSdk.SdkConfig(
                appName = "islands-test",
                appVersion = "1.2.0",
                appChannel = "test",
                enableDebug = false,
                prodEnv = true,
                uaSupplier = { "Islands-Android" },
                secKeySupplier = { "test-key".toByteArray(Charsets.UTF_8) },
                deviceIdSupplier = { "test-device" },
            )
        )
    }
}

/**
 * The player core on the clock-driven engine, with programmes, media and uploads from the stand-in
 * server: a queue of two, the notification's play action, a media button, speed and completion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class)
class PlayerManagerTest {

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

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    private fun state() = PlayerManager.playStateLd.value!!

    private fun playNum(id: String) = runBlocking { TabRepository.getPlayDetail(id)!!.playNum!! }

    @Test
    fun playsAQueueOfTwoFromTheServer() {
        server
        val app = ApplicationProvider.getApplicationContext<PlayerTestApp>()
        MediaSessionHelper.initialize(app)
        // 303 lasts 60 s, 302 lasts 90 s
        val first = runBlocking { TabRepository.getPlayDetail("303")!!.contentProgram.getPlayerData() }
        val second = runBlocking { TabRepository.getPlayDetail("302")!!.contentProgram.getPlayerData() }
        val counts = playNum("303") to playNum("302")

        PlayerManager.playProgram(first)
        PlayerManager.addToPlayList(second)
        idleUntil("first plays") { state().url == first.audioSource && state().playingFlag == true && state().loadingFlag == false }
        assertEquals(listOf("303", "302"), PlayerManager.playListLd.value!!.map { it.programId })
        assertEquals("303,302", SharedPrefs.prefs.getString("SP_PLAY_LIST_IDS", null))

        // PLAYING starts the foreground service; its notification carries the play action
        assertEquals(PlayerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val service = Robolectric.buildService(PlayerService::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification!!

        advance(2000)
        assertTrue("progress ${state()}", state().currentTimeValue!! in 1500L..2500L)
        assertEquals(60_000L, state().totalDurationValue)

        // the notification's play/pause action pauses
        notification.actions.first { shadowOf(it.actionIntent).savedIntent.getStringExtra("type") == "play_click" }.actionIntent.send()
        idleUntil("paused by the notification") { state().playingFlag == false }
        val pausedAt = PlayerManager.player.getCurrentPosition()
        advance(3000)
        assertEquals(pausedAt, PlayerManager.player.getCurrentPosition())

        // a media button resumes
        app.sendBroadcast(
            Intent(Intent.ACTION_MEDIA_BUTTON).setClass(app, MediaButtonReceiver::class.java)
                .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        )
        idleUntil("resumed by the media button") { state().playingFlag == true }

        // speed: 2x plays two seconds a second, and the next programme keeps it
        PlayerManager.playerSpeedLd.value = 2f
        PlayerManager.player.setSpeed(2f)
        val before = PlayerManager.player.getCurrentPosition()
        advance(1000)
        assertEquals(2000.0, (PlayerManager.player.getCurrentPosition() - before).toDouble(), 150.0)

        // completion moves to the next programme, which plays on; the queue is kept
        advance(30_000)
        idleUntil("second plays") { state().url == second.audioSource && state().playingFlag == true && state().loadingFlag == false }
        assertEquals(listOf("302"), PlayerManager.playListLd.value!!.map { it.programId })
        assertEquals("302", SharedPrefs.prefs.getString("SP_PLAY_LIST_IDS", null))
        val secondAt = PlayerManager.player.getCurrentPosition()
        advance(1000)
        assertEquals(2000.0, (PlayerManager.player.getCurrentPosition() - secondAt).toDouble(), 150.0)

        // both programmes counted as played on the server
        idleUntil("play counts uploaded") { playNum("303") == counts.first + 1 && playNum("302") == counts.second + 1 }
    }
}
