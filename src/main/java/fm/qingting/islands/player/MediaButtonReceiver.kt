package fm.qingting.islands.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import app.player.PlayerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 耳机控制按钮的receiver
 */
class MediaButtonReceiver : BroadcastReceiver() {

    /**
     * Holds the last toggle coroutine so a second press that arrives while it is still running is
     * dropped.
     */
    var job: Job? = null
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        if (Intent.ACTION_MEDIA_BUTTON == action) {
            Log.i("dev", "onReceive: event?.keyCode = ${event?.keyCode}")
            // Every non-null key code outside these four falls through untouched, and so does a
            // missing KeyEvent extra.
            when (event?.keyCode) {
                KeyEvent.KEYCODE_HEADSETHOOK,//耳机三键线的中间按键
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                KeyEvent.KEYCODE_MEDIA_PLAY,
                KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                    // The job stays active for 200 ms after toggling, so one key press that
                    // delivers several events toggles only once.
                    if (job?.isActive == true) return//防止重复执行
                    job = GlobalScope.launch(Dispatchers.Main) {
                        PlayerManager.togglePlayPause()
                        delay(200)
                    }
                }
            }
        }
    }
}
