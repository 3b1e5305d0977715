package fm.qingting.islands.play

import android.content.ClipboardManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.GlobalConfig
import app.player.PlayerManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import testsupport.StandIn.tap
import testsupport.StandIn.waitFor
import java.util.concurrent.TimeUnit

/**
 * The player screen over the programme playing from the stand-in, for a logged-in user: its
 * guide popups on first use only, controls, seek bar, time line, like/collect/subscribe, the pages
 * it opens, the speed and timer wheels of its setting dialog and the share sheet.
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

    /** The text of the guide popup on screen, if one shows. */
    private fun shownPopup(app: android.app.Application) =
        shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.let { (it.contentView as TextView).text.toString() }

    private fun position() = PlayerManager.player.getCurrentPosition().toDouble()

    private fun detail() = runBlocking { TabRepository.getPlayDetail("301")!!.contentProgram }

    private fun touch(view: android.view.View, action: Int, x: Float, y: Float = view.height / 2f) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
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
        StandIn.logIn("13800000001")
        // 301 lasts 120 s and has a time line at 0, 40 and 90 s
        val program = detail().getPlayerData()
        PlayerManager.playProgram(program)
        waitFor("playing") { state().url == program.audioSource && state().playingFlag == true && state().loadingFlag == false }

        // first use, from the notification's content: the like, share and setting guides pop up in
        // turn, each closing itself after 5 s
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val open = shadowOf(NotificationPlayer.buildNotification(app).contentIntent).savedIntent
        val firstUse = Robolectric.buildActivity(PlayActivity::class.java, open).setup()
        waitFor("programme loaded") { firstUse.get().binding.viewModel!!.contentProgram.value != null }
        val guides = mutableListOf<String>()
        // the guides wait on the main looper's clock and on work done off it, so both clocks run
        val end = System.currentTimeMillis() + 60_000
        while ((guides.size < 3 || shownPopup(app) != null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
            shownPopup(app)?.let { if (guides.lastOrNull() != it) guides += it }
        }
        assertEquals(listOf("喜欢这期节目就点个赞吧～", "好节目分享给好友听", "倍速播放、定时关闭都在这里"), guides)
        assertEquals(null, shownPopup(app))
        firstUse.pause().stop().destroy()
        // and not again
        val again = Robolectric.buildActivity(PlayActivity::class.java, open).setup()
        waitFor("programme loaded again") { again.get().binding.viewModel!!.contentProgram.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(null, shownPopup(app))
        again.pause().stop().destroy()

        // from the main screen's mini player (the main screen fetches the global config, which
        // switches sharing on)
        val main = StandIn.openMain()
        waitFor("global config") { GlobalConfig.appGlobalConfig != null }
        main.binding.miniPlayer.performClick()
        val activity = Robolectric.buildActivity(PlayActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val binding = activity.binding
        waitFor("programme loaded") { binding.viewModel!!.contentProgram.value != null }
        assertEquals("301", binding.viewModel!!.programId)

        // play/pause and forward 30 s tapped where they show (forward plays again), then back 15 s
        tap(binding.ivPlay)
        waitFor("paused") { state().playingFlag == false }
        val at = position()
        tap(binding.ivForward)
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
        // the buttons show it once the app has the server's answers; a second tap uncollects
        waitFor("collected and subscribed shown") { binding.ivCollect.isSelected && binding.llFollow.isSelected }
        binding.ivCollect.performClick()
        waitFor("uncollected") { !detail().is_collect }
        waitFor("uncollected shown") { !binding.ivCollect.isSelected }

        // comments, album and programme detail
        binding.ivComment.performClick()
        assertEquals(CommentListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.ivDetail.performClick()
        assertEquals(AlbumDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.ivArrow.performClick()
        assertEquals(ProgramDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // the setting dialog (a quick double tap opens it once): a tapped speed is applied and
        // remembered, a tapped timer set
        binding.ivSetting.performClick()
        binding.ivSetting.performClick()
        waitFor("settings shown") { activity.supportFragmentManager.findFragmentByTag("player_setting_dialog")?.view?.isLaidOut == true }
        val settings = activity.supportFragmentManager.findFragmentByTag("player_setting_dialog") as PlayerSettingDialog
        pick(settings.requireView().findViewById(R.id.rcv_speed), "1.5")
        waitFor("speed applied") { PlayerManager.playerSpeedLd.value == 1.5f }
        assertEquals(1.5f, SharedPrefs.prefs.getFloat("SP_CURR_PLAY_SPEED", 1f))
        pick(settings.requireView().findViewById(R.id.rcv_timer), "5")
        waitFor("timer set") { PlayerManager.volumeLd.value == 5 }
        assertTrue(state().playingFlag == true)

        // share opens the share sheet, whose copy-link action copies the programme's page
        binding.ivShare.performClick()
        waitFor("share sheet shown") { activity.supportFragmentManager.findFragmentByTag("share_dialog")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("share_dialog")!!.requireView()
            .findViewById<android.view.View>(R.id.iv_copy_link).performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.startsWith(StandIn.server.baseUrl()) && clip.endsWith("/301"))
    }

    /**
     * The speed wheel is as wide as the dialog's centring takes it to be (the screen less 2×36 dp):
     * the last speed tapped is the one committed, on the default screen and on a 360dp xhdpi one.
     */
    @Test
    fun theLastSpeedTappedIsCommittedOnEachScreen() {
        for (screen in listOf("default", "w360dp-h640dp-xhdpi")) {
            if (screen != "default") RuntimeEnvironment.setQualifiers(screen)
            PlayerManager.playerSpeedLd.value = 1f
            val activity = Robolectric.buildActivity(PlayActivity::class.java).setup().get()
            activity.binding.ivSetting.performClick()
            waitFor("settings shown") { activity.supportFragmentManager.findFragmentByTag("player_setting_dialog")?.view?.isLaidOut == true }
            val wheel = activity.supportFragmentManager.findFragmentByTag("player_setting_dialog")!!.requireView().findViewById<RecyclerView>(R.id.rcv_speed)
            pick(wheel, "3.0")
            waitFor("the wheel settled on the $screen screen") { wheel.scrollState == RecyclerView.SCROLL_STATE_IDLE && PlayerManager.playerSpeedLd.value != 1f }
            assertEquals("on the $screen screen", 3f, PlayerManager.playerSpeedLd.value)
        }
    }
}
