/*
 * Defines the abstract player contract plus three nested helpers. open chains setDataSource and
 * prepareAsync and leaves every concrete step to subclasses. PlayerFactory turns a PlayerConfig
 * into a configured IjkMediaPlayer. PlayerEventLogger turns error and info codes into readable
 * names and logs them only when that same config enables logging. PlayerConfig carries the shared
 * settings and has a single default instance.
 */
package app.player.core

import android.content.Context
import android.util.Log
import tv.danmaku.ijk.media.player.AbstractMediaPlayer
import tv.danmaku.ijk.media.player.AndroidMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * 视频播放器
 */
@Suppress("FunctionName")
abstract class BasePlayer {

    /**
     * 播放
     * @param dataSource 视频地址
     */
    fun open(dataSource: String) {
        // The data source is set before prepareAsync so the preparation step already has the
        // address; whether open returns before the player is ready depends on the subclass.
        setDataSource(dataSource)
        prepareAsync()
    }

    /**
     * 获取视频时长
     * @return 视频时长
     */
    abstract fun getDuration(): Long

    /**
     * 播放视频
     */
    abstract fun play()

    /**
     * 暂停
     */
    abstract fun pause()

    /**
     * 停止
     */
    abstract fun stop()

    /**
     * 重置
     */
    abstract fun reset()

    /**
     * 释放
     */
    abstract fun release()

    /**
     * 定位
     * @param position 播放位置
     */
    abstract fun seekTo(position: Long)

    /**
     * 获取当前播放位置
     * @return 当前播放位置
     */
    abstract fun getCurrentPosition(): Long

    /**
     * 设置数据源
     * @param dataSource 数据源
     */
    abstract fun setDataSource(dataSource: String)

    /**
     * 获取播放的资源地址
     */
    abstract fun getDataSource(): String?

    /**
     * 设置播放速度
     * @param speed 播放速度
     */
    abstract fun setSpeed(speed: Float)

    /**
     * 设置是否重复播放
     * @param loop true：重复播放，false：不重复播放
     */
    abstract fun setLooping(loop: Boolean)

    /**
     * 初始化
     */
    abstract fun prepareAsync()

    /**
     * 准备播放
     */
    abstract fun prepare()

    /**
     * 获取视频的信息
     * @return 视频的信息
     */
    abstract fun getMediaInfo(): MediaInfoData

    /**
     * 视频是否在播放
     */
    abstract fun isPlaying(): Boolean

    /**
     * 播放是否已经结束
     */
    abstract fun isCompleted(): Boolean

    /**
     * A factory is bound to one config, and every player it creates reads its logging level and
     * buffer size from it.
     */
    class PlayerFactory(private val config: PlayerConfig) {

        private fun createAndroidPlayer(): AbstractMediaPlayer {
            return AndroidMediaPlayer()
        }

        private fun createExoPlayer(mContext: Context): AbstractMediaPlayer {
            return tv.danmaku.ijk.media.exo.IjkExoMediaPlayer(mContext)
        }

        private fun createIjkPlayer(): AbstractMediaPlayer {
            val player = IjkMediaPlayer()
            // 日志级别：开启日志时输出调试日志，否则静默
            IjkMediaPlayer.native_setLogLevel(if (config.isLogEnabled) 3 else 8)
            // Together with nodisp below, these options leave the player without video output.
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "vn", 1) // 关闭视频
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "nodisp",
                1
            ) // 表示不显示sdl窗口
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "start-on-prepared",
                0L
            ) // 0：请求一个准备好的状态时，不会自动开始播放
            // With the default config this is 1024 * 1024 * 15 = 15,728,640 bytes.
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", config.maxBufferSize) // 播放缓存大小 B（byte）
            // Reconnect is set in the player category here and again in the format category below.
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 1L) // 自动重连，1开启，0关闭
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 0L) // 不使用soundtouch

            // 开启快速seek
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek")
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1L)
            player.httphookReconnect()
            return player
        }

        /**
         * 创建播放器
         * @return 播放器
         */
        fun createPlayer(): AbstractMediaPlayer {
            // Always takes the Ijk path; the returned player has not been given a data source yet.
            return createIjkPlayer()
        }
    }

    /**
     * Logs at verbose level under the simple class name of MediaPlayerWrapper, and drops every
     * message when the config disables logging.
     */
    class PlayerEventLogger(private val config: PlayerConfig) {
        fun log(msg: String) {
            if (config.isLogEnabled) {
                Log.v(MediaPlayerWrapper::class.simpleName, msg)
            }
        }

        fun logError(what: Int, extra: Int, msg: Any?) {
            // Unlisted codes map to UNKNOWN, but the raw numbers are still printed; for example
            // logError(-1004, 0, null) logs "onError: -1004, IO, 0, null".
            val whatMsg = when (what) {
                -10000 -> "INTERNAL_ERROR"
                -1007 -> "MALFORMED"
                200 -> "NOT_VALID_FOR_PROGRESSIVE_PLAYBACK"
                100 -> "SERVER_DIED"
                -110 -> "TIMED_OUT"
                -1010 -> "UNSUPPORTED"
                -1004 -> "IO"
                else -> "UNKNOWN"
            }
            log("onError: $what, $whatMsg, $extra, $msg")
        }

        fun logInfo(what: Int, extra: Int) {
            // The message order differs from logError because the name comes last, so logInfo(701,
            // 0) logs "onInfo: 701, 0, BUFFERING_START".
            val whatMsg = when (what) {
                700 -> "VIDEO_TRACK_LAGGING"
                701 -> "BUFFERING_START"
                702 -> "BUFFERING_END"
                703 -> "NETWORK_BANDWIDTH"
                800 -> "BAD_INTERLEAVING"
                801 -> "NOT_SEEKABLE"
                802 -> "METADATA_UPDATE"
                900 -> "TIMED_TEXT_ERROR"
                10100 -> "MEDIA_ACCURATE_SEEK_COMPLETE"

                10001 -> "VIDEO_ROTATION_CHANGED"
                10002 -> "AUDIO_RENDERING_START"
                10003 -> "AUDIO_DECODED_START"
                10004 -> "VIDEO_DECODED_START"
                10005 -> "OPEN_INPUT"
                10006 -> "FIND_STREAM_INFO"
                10007 -> "COMPONENT_OPEN"
                10008 -> "VIDEO_SEEK_RENDERING_START"
                10009 -> "AUDIO_SEEK_RENDERING_START"

                2 -> "STARTED_AS_NEXT"
                3 -> "VIDEO_RENDERING_START"
                else -> "UNKNOWN"
            }
            log("onInfo: $what, $extra, $whatMsg")
        }
    }

    /**
     * All fields are read-only; logEnabled is private and is read through isLogEnabled.
     */
    class PlayerConfig(
        private val logEnabled: Boolean = true,
        /*
        时间更新回调间隔
        */
        val timeUpdateInterval: Long = 500L,
        /*
        播放缓存大小 B（byte）
        */
        val maxBufferSize: Long = 1024 * 1024 * 15L
    ) {
        val isLogEnabled: Boolean
            get() = logEnabled

        companion object {
            /**
             * Each read returns the same instance, built once with all defaults: logging on,
             * interval 500 and a 15 MiB buffer.
             */
            val default: PlayerConfig
                get() = DEFAULT

            private val DEFAULT = PlayerConfig()
        }
    }
}
