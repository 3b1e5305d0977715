/*
 * Runs a foreground service that keeps the player notification alive. startService launches it
 * through the application context, using startForegroundService on API 26 and later, and onCreate
 * then calls startForeground with the player notification and registers the control receiver. A
 * companion flag, set in onStartCommand and cleared in onDestroy, turns repeated startService
 * calls into no-ops while the service runs. stopService sends a stop request whatever the flag
 * says.
 */
package fm.qingting.islands.player

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.R

class PlayerService : Service() {

    companion object {

        // set once the service has received a start command
        private var playing = false

        fun isPlaying(): Boolean {
            return playing
        }

        fun setPlaying(playing: Boolean) {
            PlayerService.playing = playing
        }

        fun startService() {
            val application = GlobalInfo.application
            // The flag is set only once onStartCommand runs, so two calls made before that each
            // send a start intent.
            if (!isPlaying()) {
                val intent = Intent(application, PlayerService::class.java)
                if (Build.VERSION.SDK_INT >= 26) {
                    application.startForegroundService(intent)
                } else {
                    application.startService(intent)
                }
            }
        }

        fun stopService() {
            val application = GlobalInfo.application
            val intent = Intent(application, PlayerService::class.java)
            application.stopService(intent)
        }
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.i("jdoe", "onBind: ")
        return null
    }

    override fun onCreate() {
        Log.i("jdoe", "onCreate: ")
        super.onCreate()
        NotificationPlayer.run {
            // On API 26 and later, a service launched with startForegroundService must call
            // startForeground promptly, so it happens here at creation.
            startForeground(R.id.notification_id_player, buildNotification(this@PlayerService))
            registerControlReceiver(this@PlayerService)
        }

    }

    override fun onDestroy() {
        Log.i("jdoe", "onDestroy: ")
        NotificationPlayer.unregisterControlReceiver(this)
        // Cleared before stopping so a later startService call can start the service again.
        playing = false
        stopForeground(true)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i("jdoe", "onStartCommand: ")
        playing = true
        return super.onStartCommand(intent, flags, startId)
    }
}
