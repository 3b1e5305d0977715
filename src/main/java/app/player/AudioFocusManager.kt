/*
 * Requests and abandons system audio focus for media playback, and turns focus changes into player
 * calls. On Android O and later it builds one AudioFocusRequest and keeps it in focusRequest, so
 * abandonFocus can release that same request later. Older versions use the stream-based calls
 * keyed by focusListener instead. Both paths share the FocusChangeHandler object, which resumes
 * PlayerManager on gain and pauses it on loss. On O and later, abandonFocus does nothing until
 * requestFocus has built the request.
 */
package app.player

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.os.Build
import android.util.Log
import fm.qingting.base.view.GlobalInfo

/**
 * 音频焦点管理器，管理播放器的音频焦点
 */
object AudioFocusManager {
    private const val TAG = "cjl"
    /**
     * This is built on the first requestFocus call on O and later and is reused afterwards; below
     * O it stays null.
     */
    private var focusRequest: AudioFocusRequest? = null
    /**
     * The factory is the lazy initializer, so this resolves to the FocusChangeHandler singleton.
     * Below O, the same instance must be passed to both the request and the abandon call for the
     * abandon to match.
     */
    private val focusListener: OnAudioFocusChangeListener by lazy(FocusListenerFactory)

    /**
     * 释放音频焦点
     */
    @SuppressLint("NewApi")
    fun abandonFocus() {
        val audioManager =
            GlobalInfo.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            audioManager.abandonAudioFocus(focusListener)
        }
    }

    /**
     * 请求音频焦点
     * @return true 表示焦点获取成功
     */
    @SuppressLint("NewApi")
    fun requestFocus(): Boolean {
        val audioManager =
            GlobalInfo.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val result =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Only the first call builds the request, and later calls re-send the same object,
                // so its attributes and listener cannot change after that.
                if (focusRequest == null) {
                    focusRequest = AudioFocusRequest
                        .Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                .build()
                        )
                        .setAcceptsDelayedFocusGain(true)// 当前音频焦点延迟时接收音频焦点
                        .setWillPauseWhenDucked(true)//当前音频焦点被其他音频抑制时暂停
                        .setOnAudioFocusChangeListener(focusListener)// 设置持有者为 focusListener
                        .build()
                }
                audioManager.requestAudioFocus(focusRequest!!)// 请求音频焦点
            } else {
                audioManager.requestAudioFocus(
                    focusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
        // Only a granted result counts as success. A delayed result returns false even though
        // delayed gain is accepted, and the later AUDIOFOCUS_GAIN callback is what resumes
        // playback.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.i(TAG, "requestAudioFocus: AUDIOFOCUS_REQUEST_GRANTED ")
            return true
        } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            Log.i(TAG, "requestAudioFocus: AUDIOFOCUS_REQUEST_FAILED ")
        } else if (result == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
            Log.i(TAG, "requestAudioFocus: AUDIOFOCUS_REQUEST_DELAYED ")
        }
        return false
    }

    /**
     * 音频焦点变化监听器
     */
    object FocusListenerFactory: () -> OnAudioFocusChangeListener {
        object FocusChangeHandler: OnAudioFocusChangeListener {
            override fun onAudioFocusChange(focusChange: Int) {
                // Gain resumes playback, permanent loss calls pause(true), and both transient
                // losses call pause(false). Any other value, such as AUDIOFOCUS_GAIN_TRANSIENT, is
                // ignored.
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        Log.d(TAG, "afChangeListener: AUDIOFOCUS_GAIN")
                        PlayerManager.resume()
                    }
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        Log.d(TAG, "afChangeListener: AUDIOFOCUS_LOSS")
                        PlayerManager.pause(true)
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        Log.d(TAG, "afChangeListener: AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
                        PlayerManager.pause(false)
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        Log.d(TAG, "afChangeListener: AUDIOFOCUS_LOSS_TRANSIENT")
                        PlayerManager.pause(false)
                    }
                }
            }
        }

        /**
         * Returns the same object on every call.
         */
        override fun invoke() = FocusChangeHandler
    }
}
