/*
 * Wraps an ijk AbstractMediaPlayer made by PlayerFactory and turns its native callbacks into a
 * four-value State, callback events and listener events. Whenever a source is set on a player that
 * already has one, the native player is torn down and rebuilt by createPlayer; stop, completion
 * and errors use this to return to an unprepared player with the same source. createPlayer
 * registers every native listener and reapplies speed and the audio filter, so those settings
 * survive rebuilds. Seeks made before preparation wait in PendingSeek, and EventHandler reports
 * progress on a timer while the state is PLAYING or LOADING.
 */
package app.player.core

import android.os.Handler
import android.os.Looper
import tv.danmaku.ijk.media.player.AbstractMediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class MediaPlayerWrapper(
    val config: PlayerConfig = PlayerConfig.default
) : BasePlayer() {
    private val factory: PlayerFactory = PlayerFactory(config)
    private val logger = PlayerEventLogger(config)
    private val pendingSeek = PendingSeek(false, null)
    private val eventHandler: EventHandler = EventHandler(this)

    var listener: PlayerListenerAdapter? = null
    var callback: PlayerCallback? = null
    /**
     * The state before the most recent change, used to restore the state when buffering ends.
     */
    private var lastState: State = State.STOP
    private var state: State = State.STOP
    private var speed = 1f
    /**
     * True only from a completion until the next state change, because updateState clears it.
     */
    private var completed = false

    /**
     * Initialized after factory, logger, pendingSeek, eventHandler and speed, since createPlayer
     * reads them while the wrapper is being constructed.
     */
    private var player: AbstractMediaPlayer = createPlayer()


    private fun createPlayer(): AbstractMediaPlayer {
        val player: AbstractMediaPlayer = factory.createPlayer()
        if (player is IjkMediaPlayer) {
            player.setOnNativeInvokeListener { i, bundle ->
                logger.log("onNativeInvoke: $i $bundle")
                true
            }
        }

        // this.player is the wrapper's field, which by the time preparation ends holds the player
        // this method returns. markReady runs first, so a stored seek is issued before playback
        // starts here. The PLAYING state waits for info code 10002 or 10009.
        player.setOnPreparedListener {
            logger.log("onPrepared: ${MediaInfoData.from(this.player.getMediaInfo())}")
            pendingSeek.markReady()
            callback?.onPrepared(this)
            callback?.onMediaInfo(this, MediaInfoData.from(this.player.getMediaInfo()))
            eventHandler.start()
            this.player.start()
        }
        player.setOnCompletionListener {
            logger.log("onCompletion")
            updateState(State.STOP)
            // Set after updateState because updateState clears the flag; swapping the two lines
            // would leave it false.
            completed = true
            // Rebuilding with the same source leaves an unprepared player, ready for a later play.
            getDataSource()?.let {
                setDataSource(it)
            }
            callback?.onCompletion(this)
        }
        player.setOnErrorListener { _, what, extra, msg ->
            logger.logError(what, extra, msg)
            updateState(State.STOP)
            getDataSource()?.let {
                setDataSource(it)
            }
            listener?.onError(this, PlayerException(what, extra, msg as? String))
            // Returning true marks the error as handled.
            true
        }
        // 10002 / 10003 / 10009 为 ijk 扩展的 info 码
        player.setOnInfoListener { _, what, extra ->
            when (what) {
                // Codes 10002 and 10009 move the state to PLAYING; code 10003 only triggers its
                // callback below.
                10002, 10009 -> updateState(State.PLAYING)
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> updateState(State.LOADING)
                // Restores the state from before buffering. If buffering starts while PLAYING,
                // lastState becomes PLAYING, so buffering end returns to PLAYING. After
                // prepareAsync from STOP, lastState is STOP and the state stays LOADING until code
                // 10002 or 10009.
                IMediaPlayer.MEDIA_INFO_BUFFERING_END -> if (state == State.LOADING && lastState != State.STOP) updateState(
                    lastState
                )
            }

            // Runs after the state update, so the listener's onStateChanged arrives before the
            // matching callback.
            when (what) {
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> callback?.onBufferingStart(this)
                IMediaPlayer.MEDIA_INFO_BUFFERING_END -> callback?.onBufferingEnd(this)
                10002 -> callback?.onVideoRenderStart(this)
                10003 -> callback?.onAudioRenderStart(this)
                10009 -> callback?.onTrackReady(this)
            }

            logger.logInfo(what, extra)
            true
        }
        player.setOnBufferingUpdateListener { mp, percent ->
            logger.log("onBufferingUpdate: $percent%")
            callback?.onBufferingUpdate(this, percent)
        }
        player.setOnSeekCompleteListener {
            logger.log("onSeekComplete")
            callback?.onSeekComplete(this)
            eventHandler.start()
        }

        // A new player is unprepared, so seeks are deferred again and any stored offset is
        // dropped.
        pendingSeek.clear()

        (player as? IjkMediaPlayer)?.setSpeed(speed)
        (player as? IjkMediaPlayer)?.let {
            applyAudioFilter(it, audioFilterEnabled)
        }

        return player
    }

    fun setOnPlayerListener(listener: PlayerListenerAdapter?) {
        this.listener = listener
    }

    /**
     * Repeated values return early, so listeners see no duplicate changes and the progress timer
     * is not restarted.
     */
    private fun updateState(value: State) {
        if (state == value) return
        lastState = state
        state = value
        completed = false
        listener?.onStateChanged(this, state)
        // PLAYING and LOADING run the progress timer; PAUSE and STOP stop it after one final
        // progress report.
        when (state) {
            State.PLAYING, State.LOADING -> eventHandler.start()
            State.PAUSE, State.STOP -> eventHandler.stop()
            else -> {}
        }
    }

    private var audioFilterEnabled = false
    /**
     * Passes the fixed equalizer filter when enabled, or null to clear it.
     */
    private fun applyAudioFilter(mp: IjkMediaPlayer, enabled: Boolean) {
        if (enabled) {
            mp.setAudioFilters("equalizer=f=500:t=h:w=1000:g=15")
        } else {
            mp.setAudioFilters(null)
        }
    }

    override fun getDuration(): Long {
        return player.duration
    }

    override fun getDataSource(): String? {
        return player.dataSource
    }

    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    override fun getMediaInfo(): MediaInfoData {
        return MediaInfoData.from(player.mediaInfo)
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying
    }


    override fun isCompleted(): Boolean {
        return completed
    }

    // ===== 控制 =====
    override fun play() {
        try {
            // A zero duration with a source set is taken as unprepared, so the player is rebuilt
            // with the same source and prepared, and onPrepared then starts playback. Otherwise
            // start resumes playback and the state becomes PLAYING. An IllegalStateException
            // leaves the state as it was.
            if (player.getDuration() == 0L && getDataSource() != null) {
                getDataSource()!!.let {
                    setDataSource(it)
                }
                prepareAsync()
            } else {
                player.start()
                updateState(State.PLAYING)
            }
        } catch (e: IllegalStateException) {
        }
    }

    override fun pause() {
        try {
            // Only a playing player is paused. On IllegalStateException it falls back to
            // prepareAsync, which does nothing while the player reports playing.
            if (player.isPlaying) {
                player.pause()
                updateState(State.PAUSE)
            }
        } catch (e: IllegalStateException) {
            prepareAsync()
        }
    }

    /**
     * The native player is rebuilt with the same source, so a later play call starts again.
     */
    override fun stop() {
        // The state changes first, so the final progress report reads its position from the old
        // player before the rebuild.
        updateState(State.STOP)
        getDataSource()?.let {
            setDataSource(it)
        }
    }


    override fun reset() {
        // Resets only the native player; the state, the completed flag and the progress timer stay
        // as they are.
        player.reset()
    }

    override fun release() {
        // The timer is stopped first, so its final report still reaches the listener. After that
        // no listener or callback event is delivered, since every dispatch goes through these
        // nullable fields.
        eventHandler.stop()
        listener = null
        callback = null
    }

    override fun seekTo(position: Long) {
        // Before onPrepared the position is stored, and only the latest request is kept.
        pendingSeek.seekTo(position)
    }

    override fun setDataSource(dataSource: String) {
        // The first source goes onto the player built in the constructor. Later sources replace
        // the player, detaching its listeners first so the old player no longer reaches this
        // wrapper. The state is not changed here.
        if (getDataSource() != null) {
            player.resetListeners()
            player.reset()
            player.release()
            player = createPlayer()
        }
        player.dataSource = dataSource
    }

    override fun setSpeed(speed: Float) {
        // Kept in a field so createPlayer applies it to every rebuilt player.
        this.speed = speed
        (player as? IjkMediaPlayer)?.setSpeed(speed)
    }

    override fun setLooping(value: Boolean) {
        player.isLooping = value
    }

    override fun prepareAsync() {
        try {
            // Skipped while playing. Otherwise the state stays LOADING until info code 10002 or
            // 10009 sets PLAYING.
            if (!player.isPlaying) {
                player.prepareAsync()
                updateState(State.LOADING)
            }
        } catch (e: IllegalStateException) {
        }
    }

    override fun prepare() {
        try {
            // Does nothing unless the native player reports playing.
            if (player.isPlaying) {
                player.stop()
                updateState(State.STOP)
                // The stopped player is prepared again, so it plays from the start once ready.
                prepareAsync()
            }
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Holds a seek until the player is prepared. For example, seekTo(15000) before preparation
     * stores 15000. onPrepared then calls markReady, which seeks to 15000, sets LOADING and clears
     * the offset.
     */
    inner class PendingSeek(
        private var canSeekNow: Boolean = false,
        private var seekOffset: Long? = null
    ) {
        /** 清除所有状态（重建 player 时使用） */
        fun clear() {
            canSeekNow = false
            seekOffset = null
        }

        /** 标记可以 seek（通常在 onPrepared） */
        fun markReady() {
            // Must be set before replaying, or seekTo would store the offset again instead of
            // seeking.
            canSeekNow = true
            seekOffset?.let {
                seekTo(it)
                seekOffset = null
            }
        }

        /** 请求 seek */
        fun seekTo(position: Long) {
            if (canSeekNow) {
                player.seekTo(position)
                // The state stays LOADING after the seek finishes, since onSeekComplete only
                // restarts the progress timer.
                updateState(State.LOADING)
            } else {
                seekOffset = position
            }
        }
    }


    /** 定时事件处理（进度等） */
    class EventHandler(
        private val player: MediaPlayerWrapper,
    ) : Handler(Looper.myLooper() ?: Looper.getMainLooper()) {
        // ===== 内部任务 =====
        private val progressTask = object : Runnable {
            override fun run() {
                // Sends the current position and duration to the listener. It runs on the looper
                // of the thread that built the wrapper, or on the main looper when that thread has
                // none.
                player.listener?.onProgress(player, player.getCurrentPosition(), player.getDuration())
            }
        }

        private val tickTask = object : Runnable {
            override fun run() {
                // Reschedules itself every config.timeUpdateInterval milliseconds, so with 500 the
                // listener hears at about 0, 500 and 1000 ms until the task is removed.
                progressTask.run()
                scheduleTick()
            }
        }

        private fun dispatchProgress() {
            progressTask.run()
        }

        private fun postProgress() {
            post(progressTask)
        }

        private fun scheduleTick() {
            postDelayed(tickTask, player.config.timeUpdateInterval)
        }

        // ===== 对外 API =====
        fun stop() {
            removeCallbacks(progressTask)
            removeCallbacks(tickTask)
            // Reports once, synchronously, so the listener gets the position at the moment of
            // stopping.
            dispatchProgress()
        }

        fun start() {
            // Pending tasks are removed first, so repeated starts from onPrepared, seek completion
            // and state changes never run two tick chains.
            removeCallbacks(progressTask)
            removeCallbacks(tickTask)
            postProgress()
            scheduleTick()
        }
    }

    /**
     * LOADING covers preparing, buffering and seeking.
     */
    enum class State {
        STOP, PAUSE, PLAYING, LOADING,
    }

}
