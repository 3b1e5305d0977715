package app.player.core

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPlayerWrapperTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val states = mutableListOf<MediaPlayerWrapper.State>()
    private val progress = mutableListOf<Pair<Long, Long>>()
    private var completions = 0
    private var error: PlayerException? = null

    /** 8 kHz, mono, 8-bit PCM: 8000 bytes a second. */
    private fun wav(seconds: Int): String {
        val data = 8000 * seconds
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray())
        b.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
        b.put("data".toByteArray()).putInt(data)
        return File(tmp.root, "p$seconds.wav").apply { writeBytes(b.array()) }.path
    }

    private fun newPlayer() = MediaPlayerWrapper().apply {
        setOnPlayerListener(object : PlayerListenerAdapter() {
            override fun onStateChanged(player: MediaPlayerWrapper, status: MediaPlayerWrapper.State) {
                states += status
            }

            override fun onProgress(player: MediaPlayerWrapper, current: Long, total: Long) {
                progress += current to total
            }

            override fun onError(player: MediaPlayerWrapper, exception: PlayerException) {
                error = exception
            }
        })
        callback = object : PlayerCallback() {
            override fun onCompletion(player: MediaPlayerWrapper) {
                completions++
            }
        }
    }

    /** The stand-in reads the media on its own thread, then posts to the main looper. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    @Test
    fun playsPausesResumesAndCompletesByTheClock() {
        val player = newPlayer()
        player.setDataSource(wav(3))
        player.play()
        idleUntil { states.lastOrNull() == MediaPlayerWrapper.State.PLAYING }
        assertEquals(listOf(MediaPlayerWrapper.State.LOADING, MediaPlayerWrapper.State.PLAYING), states)
        assertEquals(3000L, player.getDuration())

        advance(1000)
        assertEquals(1000L to 3000L, progress.last())
        player.pause()
        assertEquals(MediaPlayerWrapper.State.PAUSE, states.last())
        advance(1000)
        assertEquals(1000L, player.getCurrentPosition())

        player.play()
        assertEquals(MediaPlayerWrapper.State.PLAYING, states.last())
        advance(2000)
        assertEquals(1, completions)
        assertEquals(MediaPlayerWrapper.State.STOP, states.last())
    }

    @Test
    fun prepareWhilePlayingPlaysAgainFromTheStart() {
        val player = newPlayer()
        player.setDataSource(wav(3))
        player.play()
        idleUntil { player.isPlaying() }
        advance(1000)
        player.prepare()
        idleUntil { player.isPlaying() }
        assertEquals(listOf(MediaPlayerWrapper.State.STOP, MediaPlayerWrapper.State.LOADING, MediaPlayerWrapper.State.PLAYING), states.takeLast(3))
        assertEquals(0L, player.getCurrentPosition())
    }

    @Test
    fun speedSetBeforeTheSourceCarriesToTheRebuiltPlayer() {
        val player = newPlayer()
        player.setSpeed(2f)
        player.setDataSource(wav(4))
        player.play()
        idleUntil { player.isPlaying() }
        advance(1000)
        assertEquals(2000L, player.getCurrentPosition())
    }

    @Test
    fun mediaTheEngineCannotReadStopsWithAnError() {
        val player = newPlayer()
        player.setDataSource(File(tmp.root, "x.txt").apply { writeText("not audio") }.path)
        player.play()
        idleUntil { error != null }
        assertEquals(-1010, error!!.what)
        assertEquals(MediaPlayerWrapper.State.STOP, states.last())
    }
}
