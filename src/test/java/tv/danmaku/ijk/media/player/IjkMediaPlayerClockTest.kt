package tv.danmaku.ijk.media.player

import android.app.Application
import android.os.Looper
import app.player.core.MediaInfoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IjkMediaPlayerClockTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** A mono 8-bit WAV at 1000 samples a second: [seconds] s of silence. */
    private fun wav(seconds: Int): File {
        val data = 1000 * seconds
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(1000).putInt(1000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(data)
        return tmp.newFile("a.wav").apply { writeBytes(b.array()) }
    }

    @Test
    fun playsByTheClockForTheDurationOfTheMedia() {
        val looper = shadowOf(Looper.getMainLooper())
        val player = IjkMediaPlayer()
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0L)
        val events = mutableListOf<String>()
        player.setOnPreparedListener { events += "prepared"; it.start() }
        player.setOnInfoListener { _, what, _ -> events += "info $what"; true }
        player.setOnCompletionListener { events += "completed" }
        player.setDataSource(wav(2).path)
        player.prepareAsync()
        repeat(200) { if ("prepared" !in events) { Thread.sleep(10); looper.idle() } }

        assertEquals(2000L, MediaInfoData.from(player.mediaInfo).duration)
        assertTrue(player.isPlaying)
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(500L, player.currentPosition)
        player.seekTo(1500)
        looper.idle()
        assertEquals(listOf("prepared", "info 10002", "info 701", "info 702", "info 10009"), events)
        looper.idleFor(Duration.ofMillis(600))
        assertFalse(player.isPlaying)
        assertEquals(2000L, player.currentPosition)
        assertEquals("completed", events.last())
    }
}
