package fm.qingting.islands.view

import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.player.PlayerManager
import app.player.PlayerTestApp
import app.player.settings.ImageBindingAdapter.setPlayerData
import app.player.settings.PlayerClickBindings
import fm.qingting.islands.net.TabRepository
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

/**
 * A list item's icons, bound as the item layouts bind them: the play button plays and pauses its
 * programme, the add icon queues its programme after the current one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class)
class ItemPlayIconsTest {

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

    @Test
    fun playButtonPlaysAndAddIconQueues() {
        server
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val first = runBlocking { TabRepository.getPlayDetail("303")!!.contentProgram.getPlayerData() }
        val second = runBlocking { TabRepository.getPlayDetail("304")!!.contentProgram.getPlayerData() }
        val playButton = PlayButton(activity)
        val addIcon = ImageViewAddToPlayList(activity)
        activity.setContentView(LinearLayout(activity).apply { addView(playButton); addView(addIcon) })
        PlayerClickBindings.setPlayerData(playButton, first, null)
        addIcon.setPlayerData(second, null)

        playButton.performClick()
        idleUntil("playing from the item") { PlayerManager.playStateLd.value?.playingFlag == true && PlayerManager.playStateLd.value?.loadingFlag == false }
        assertEquals(first.programId, PlayerManager.playListLd.value!!.first().programId)
        assertTrue(playButton.isPlaying)

        addIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("303", "304"), PlayerManager.playListLd.value!!.map { it.programId })
        assertTrue(addIcon.isSelected)

        playButton.performClick()
        idleUntil("paused from the item") { PlayerManager.playStateLd.value?.playingFlag == false }
    }
}
