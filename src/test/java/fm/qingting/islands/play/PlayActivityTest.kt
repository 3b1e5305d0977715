package fm.qingting.islands.play

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.player.PlayerManager
import app.player.logInWithSmsCode
import app.player.settings.PlayerSettingDialog
import app.util.SharedPrefs
import com.chad.library.adapter.base.BaseQuickAdapter
import fm.qingting.islands.R
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.detail.CommentListActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.player.NotificationPlayer
import g.a.e.playtimer.TimeLineDialog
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
 * The player screen over the programme playing from the stand-in, for a logged-in user: its
 * controls, seek bar, time line, like/collect/subscribe, the pages it opens and the speed and
 * timer wheels of its setting dialog.
 */
@RunWith(RobolectricTestRunner::class)
class PlayActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private fun state() = PlayerManager.playStateLd.value!!

    private fun position() = PlayerManager.player.getCurrentPosition().toDouble()

    private fun detail() = runBlocking { TabRepository.getPlayDetail("301")!!.contentProgram }

    private fun touch(view: android.view.View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.height / 2f, 0))
    }

    /** Taps a wheel's option as a user does and waits for the wheel to settle on it. */
    private fun pick(wheel: RecyclerView, option: String) {
        val position = (wheel.adapter as BaseQuickAdapter<*, *>).data.indexOf(option)
        wheel.scrollToPosition(position)
        waitFor("$option laid out") { wheel.findViewHolderForLayoutPosition(position) != null }
        wheel.findViewHolderForLayoutPosition(position)!!.itemView.performClick()
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS) }
    }

    @Test
    fun theScreenControlsThePlayingProgramme() {
        logInWithSmsCode("13800000001")
        // 301 lasts 120 s and has a time line at 0, 40 and 90 s
        val program = detail().getPlayerData()
        PlayerManager.playProgram(program)
        waitFor("playing") { state().url == program.audioSource && state().playingFlag == true && state().loadingFlag == false }

        // opened from the notification's content
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val open = shadowOf(NotificationPlayer.buildNotification(app).contentIntent).savedIntent
        val activity = Robolectric.buildActivity(PlayActivity::class.java, open).setup().get()
        val binding = activity.binding
        waitFor("programme loaded") { binding.viewModel!!.contentProgram.value != null }
        assertEquals("301", binding.viewModel!!.programId)

        // play/pause, then forward 30 s (plays again) and back 15 s
        binding.ivPlay.performClick()
        waitFor("paused") { state().playingFlag == false }
        val at = position()
        binding.ivForward.performClick()
        waitFor("forward plays on") { state().playingFlag == true }
        assertEquals(at + 30_000, position(), 200.0)
        binding.ivRewind.performClick()
        assertEquals(at + 15_000, position(), 200.0)

        // dragging the seek bar to its middle seeks to the middle of the programme
        val seekBar = binding.seekBar
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.width / 2f)
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.width / 2f)
        assertEquals(60_000.0, position(), 500.0)

        // the time-line dialog jumps to the tapped point (90 s)
        binding.timeLine.binding.tvExpandTimeLine.performClick()
        waitFor("time line shown") { (activity.supportFragmentManager.findFragmentByTag("time_line_dialog") as TimeLineDialog?)?.binding?.rcvTimeLine?.findViewHolderForLayoutPosition(2) != null }
        val timeLine = activity.supportFragmentManager.findFragmentByTag("time_line_dialog") as TimeLineDialog
        timeLine.binding.rcvTimeLine.findViewHolderForLayoutPosition(2)!!.itemView.performClick()
        assertEquals(90_000.0, position(), 500.0)

        // like, collect and subscribe reach the server
        binding.ivLikePh.performClick()
        binding.ivCollect.performClick()
        binding.llFollow.performClick()
        waitFor("liked, collected, subscribed") { detail().let { it.is_love && it.is_collect && it.is_sub } }

        // comments, album and programme detail
        binding.ivComment.performClick()
        assertEquals(CommentListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.ivDetail.performClick()
        assertEquals(AlbumDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.ivArrow.performClick()
        assertEquals(ProgramDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // the setting dialog: a tapped speed is applied and remembered, a tapped timer set
        binding.ivSetting.performClick()
        waitFor("settings shown") { activity.supportFragmentManager.findFragmentByTag("player_setting_dialog")?.view != null }
        val settings = activity.supportFragmentManager.findFragmentByTag("player_setting_dialog") as PlayerSettingDialog
        pick(settings.requireView().findViewById(R.id.rcv_speed), "1.5")
        waitFor("speed applied") { PlayerManager.playerSpeedLd.value == 1.5f }
        assertEquals(1.5f, SharedPrefs.prefs.getFloat("SP_CURR_PLAY_SPEED", 1f))
        pick(settings.requireView().findViewById(R.id.rcv_timer), "5")
        waitFor("timer set") { PlayerManager.volumeLd.value == 5 }
        assertTrue(state().playingFlag == true)
    }
}
