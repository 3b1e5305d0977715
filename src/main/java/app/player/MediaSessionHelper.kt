/*
 * Connects the player to headset and Bluetooth events and to a media session, so that system media
 * controls and button presses reach PlayerManager. initialize must run first: it registers
 * HeadsetPlugReceiver, creates the session with a broadcast PendingIntent aimed at
 * MediaButtonReceiver, installs MediaSessionCallback on the main thread and activates the session.
 * updateMetadata then pushes the title, album, duration, artwork and playback state into that
 * session. Before initialize it does nothing, because mediaSession is null.
 */
package app.player

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import fm.qingting.islands.R
import fm.qingting.islands.player.HeadsetPlugReceiver
import fm.qingting.islands.player.MediaButtonReceiver

/**
 * 处理蓝牙耳机通知栏操作等功能
 */
object MediaSessionHelper {

    var receiverName: ComponentName? = null
    var resumeToggle = false
    var playing = false

    var mediaSession: MediaSessionCompat? = null
    val buttonReceiver = MediaButtonReceiver()

    /**
     * 初始化广播，注册监听蓝牙设备插拔事件，启动媒体会话
     */
    fun initialize(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        intentFilter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED")
        // The receiver instance is not stored, so this code keeps no handle with which to
        // unregister it.
        context.registerReceiver(HeadsetPlugReceiver(), intentFilter)

        // 按键组件名
        receiverName = ComponentName(context.packageName, MediaButtonReceiver::class.java.name)

        // 启动MediaSession
        // 创建pendingIntent，用于音频按键信号传入
        val playSession = Intent(Intent.ACTION_MEDIA_BUTTON)
        playSession.component = receiverName
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code, so
        // calling initialize again replaces the previous one.
        val pending = PendingIntent.getBroadcast(
            context,
            R.id.pending_request_code_play_session,
            playSession,
            PendingIntent.FLAG_CANCEL_CURRENT
        )

        // 创建mediaSession
        mediaSession = MediaSessionCompat(context, "cjl", receiverName, pending)
        // Callbacks are posted on the main looper, so the PlayerManager calls in
        // MediaSessionCallback run on the main thread.
        mediaSession!!.setCallback(MediaSessionCallback(context), Handler(Looper.getMainLooper()))

        // 启动会话
        mediaSession!!.setActive(true)
    }

    /**
     * 更新蓝牙耳机通知显示
     */
    fun updateMetadata(bitmap: Bitmap?, title: String, albumName: String, duration: Long) {
        mediaSession?.let {
            // 更新标题、icon、时长等信息
            it.setMetadata(
                MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, albumName)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, bitmap)
                    .build()
            )

            // 更新playState信息
            val playState = if (PlayerManager.isPlaying()) {
                // While playing, each call flips resumeToggle, so consecutive updates alternate
                // between buffering and playing. Pausing does not reset the toggle, so the first
                // state reported after a pause depends on the value the last playing update left
                // behind.
                if (resumeToggle) {
                    resumeToggle = false
                    PlaybackStateCompat.STATE_BUFFERING
                } else {
                    resumeToggle = true
                    PlaybackStateCompat.STATE_PLAYING
                }
            } else {
                PlaybackStateCompat.STATE_PAUSED
            }

            // Playback speed is passed as 0f, and the position is read from PlayerManager.player
            // at the moment of this call.
            it.setPlaybackState(
                PlaybackStateCompat.Builder().setActions(846)
                    .setState(playState, PlayerManager.player.getCurrentPosition(), 0f).build()
            )
        }
    }

    /**
     * MediaSession回调处理，传递各类按键信号
     */
    class MediaSessionCallback(private val context: Context) : MediaSessionCompat.Callback() {
        override fun onStop() {
            PlayerManager.pause()
        }

        /**
         * Returning true without calling super hands every media button intent to buttonReceiver.
         * As a result, the session's default dispatch of button presses to onPlay or onPause does
         * not happen here.
         */
        override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
            buttonReceiver.onReceive(context, mediaButtonEvent)
            return true
        }

        /**
         * 暂停
         */
        override fun onPause() {
            PlayerManager.pause()
        }

        /**
         * 播放
         */
        override fun onPlay() {
            PlayerManager.resume()
        }

        /**
         * 拖动
         */
        override fun onSeekTo(pos: Long) {
            PlayerManager.seekTo(pos)
        }
    }
}
