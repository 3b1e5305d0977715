/*
 * Runs audio playback for the app as a single shared controller around one lazily built
 * MediaPlayerWrapper. The queue is a LinkedList held in playListLd, and its head is treated as the
 * current program. Public actions change that same list in place, call prepareProgram when the
 * head changes, report positions to listener, then reassign playListLd and call persistPlayList,
 * in that order. Player callbacks turn wrapper states and progress into PlayState values on
 * playStateLd. onCompletion advances the queue through playNext. The queue's program ids are saved
 * locally, and also uploaded when the user is logged in.
 */
package app.player

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.RoundedCornersTransformation
import fm.qingting.base.bus.EventBus
import fm.qingting.base.database.UserInfo
import fm.qingting.base.net.ListPageEntity
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.bean.PlayErrRequest
import fm.qingting.islands.mini.MiniPlayer
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.UserRepository
import fm.qingting.islands.player.PlayerProgramData
import fm.qingting.islands.player.PlayerService
import app.common.adapter.TimeFormatter
import app.player.core.BasePlayer
import app.player.core.MediaInfoData
import app.player.core.MediaPlayerWrapper
import app.player.core.PlayerCallback
import app.player.core.PlayerException
import app.player.core.PlayerListenerAdapter
import app.util.ScreenUtils
import app.util.SharedPrefs
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PlayerManager {

    const val TAG = "islands_PlayerManager"

    /**
     * Positions are indices into the queue at the moment of each change, and are reported before
     * playListLd is republished.
     */
    interface PlayListCallback {
        fun onItemInserted(position: Int)
        fun onItemRemoved(position: Int)
        fun onItemMoved(fromPosition: Int, toPosition: Int)
    }

    var listener : PlayListCallback?=null

    /**
     * Seeded with an empty list, so the !! reads elsewhere get this instance. Methods mutate it in
     * place and then assign the same object back, which is what makes observers fire.
     */
    val playListLd = MutableLiveData<LinkedList<PlayerProgramData>>(LinkedList())

    // 播放列表的第一项即当前节目
    val currentProgramLd = playListLd.map{
        it.firstOrNull()
    }

    val playListSizeLd  = playListLd.map {
        it.size
    }

    /**
     * Has no initial value, so observers get nothing until the first state, progress, error or
     * head insertion.
     */
    val playStateLd = MutableLiveData<PlayState>()
    /**
     * Read on every prepareProgram and applied to the new source, so a speed change carries over
     * to later programs.
     */
    val playerSpeedLd = MutableLiveData(1f)
    val volumeLd = MutableLiveData(0)

    /**
     * The play count is uploaded only when a non-null program replaces a different one (by
     * equals). Setting null also clears currentAudioSource, which silences the player listener's
     * state updates, because those run only while a source is set.
     */
    var currentProgram : PlayerProgramData ?= null
        set(value) {
            if(value != null && field != value){
                PlayTimeUploadHelper.uploadPlayCount(value.collectionId, value.programId)
            }
            field = value
            currentAudioSource = value?.audioSource
        }

    var currentAudioSource : String? = null

    /**
     * Holds milliseconds from onProgress. The program's play_point gets the same value in whole
     * seconds, so 95_500 becomes 95.
     */
    var currentPosition: Long = 0
    var playing = false
    fun isPlaying() = playing
    /**
     * True only after a LOADING state, so isPlayingBuffering reports true only while loading.
     */
    private var ready = false

    /**
     * When false, playNext prepares the next program but does not start it.
     */
    var continuePlay = true

    /**
     * Built on first access to player, with a buffer cap of 50 * 1024 * 1024 = 52,428,800 bytes.
     */
    val player: MediaPlayerWrapper by lazy {
        MediaPlayerWrapper(BasePlayer.PlayerConfig(maxBufferSize = 50L * 1024 * 1024)).apply {
            this.setOnPlayerListener(object : PlayerListenerAdapter() {
                override fun onStateChanged(player: MediaPlayerWrapper, newState: MediaPlayerWrapper.State) {
                    Log.i(TAG, "onStatusChanged: $newState")
                    PlayTimeUploadHelper.onPlayStateChanged(currentProgram, newState)
                    // Events that arrive while no audio source is set change neither the flags nor
                    // playStateLd.
                    currentAudioSource?.let { playSource ->
                        when(newState){
                            MediaPlayerWrapper.State.STOP, MediaPlayerWrapper.State.PAUSE -> {
                                playing = false
                                ready = false
                            }
                            MediaPlayerWrapper.State.PLAYING ->{
                                playing = true
                                ready = false
                            }
                            MediaPlayerWrapper.State.LOADING -> {
                                playing = true
                                ready = true
                            }
                            else -> {}
                        }
                        playStateLd.value = PlayState(playSource, playing, isPlayingBuffering(), null, null)
                        // Only PLAYING starts the service, while both PLAYING and LOADING request
                        // audio focus.
                        if(newState == MediaPlayerWrapper.State.PLAYING){
                            PlayerService.startService()
                        }
                        when(newState){
                            MediaPlayerWrapper.State.PLAYING, MediaPlayerWrapper.State.LOADING -> {
                                AudioFocusManager.requestFocus()
                            }
                            else->{}
                        }
                    }
                }

                override fun onProgress(player: MediaPlayerWrapper, position: Long, duration: Long) {
                    // Position and play_point are stored only once a duration is known. A zero
                    // duration still publishes the position, but with a null duration.
                    if (duration != 0L) {
                        currentPosition = position
                        currentProgram!!.play_point = currentPosition/1000
                    }
                    // Published as playing if either the cached flag or the wrapper says so. A
                    // duration of zero or less becomes null.
                    currentAudioSource?.let { playSource ->
                        playStateLd.value = PlayState(
                            playSource,
                            playing || player.isPlaying(),
                            isPlayingBuffering(),
                            position, duration.takeIf { it>0 }
                        )
                    }
                }

                // The error upload runs in GlobalScope, and a failure is only printed. The
                // published state then drops to not playing at position 0, with the program's
                // duration or 0.
                override fun onError(player: MediaPlayerWrapper, error: PlayerException) {
                    Log.i(TAG, "onPlaybackError, ${error.message}")
                    currentProgram?.programId?.let {
                        GlobalScope.launch {
                            // 上传播放错误日志
                            try {
                                TabRepository.uploadPlayErr(PlayErrRequest(it, error.message.toString()))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    currentAudioSource?.let { playSource ->
                        playStateLd.value = PlayState(playSource, false, null, 0, currentProgram?.duration ?: 0)
                    }
                }

            })
            this.callback = object : PlayerCallback() {
                override fun onMediaInfo(player: MediaPlayerWrapper, mediaInfo: MediaInfoData) {
                    Log.i(TAG, "onMediaInfoLoaded: $mediaInfo")
                }

                // Resumes from the saved play_point unless TimeFormatter judges it nearly
                // finished. The play_point/duration ratio is then scaled by the player's duration.
                // For example, 300 / 1200 = 0.25 of the track. autoPrepare is false, so the seek
                // alone does not start playback.
                override fun onPrepared(player: MediaPlayerWrapper) {
                    Log.i(TAG, "onPrepared")
                    currentProgram.let { p ->
                        if (p != null) {
                            if (!TimeFormatter.isNearlyFinished(p.play_point, p.duration)) {
                                val duration = p.duration
                                if (duration != null && duration > 0) {
                                    seekToProgress((p.play_point.toFloat() / duration), false)
                                }
                            }
                        }
                    }
                }

                override fun onCompletion(player: MediaPlayerWrapper) {
                    Log.i(TAG, "onCompletion")
                    // Completion always advances the queue, whatever continuePlay says;
                    // continuePlay only decides whether the next program starts.
                    playNext()
                }

                override fun onSeekComplete(player: MediaPlayerWrapper) {
                    Log.i(TAG, "onSeekComplete")
                }

                override fun onTrackReady(player: MediaPlayerWrapper) {
                    Log.i(TAG, "onSeekRenderingStart")
                }

                override fun onBufferingStart(player: MediaPlayerWrapper) {
                    Log.i(TAG, "onBufferingStart")
                }

                override fun onBufferingUpdate(player: MediaPlayerWrapper, percentage: Int) {
                }

                override fun onBufferingEnd(player: MediaPlayerWrapper) {
                    Log.i(TAG, "onBufferingEnd")
                }

                override fun onVideoRenderStart(player: MediaPlayerWrapper) {
                    Log.i(TAG, "onRenderingStart")
                }

                override fun onAudioRenderStart(player: MediaPlayerWrapper) {
                    Log.i(TAG, "onDecodedStart")
                }
            }
        }
    }


    /**
     * Drops the finished head. LinkedList.removeFirst throws NoSuchElementException on an empty
     * list. The new head is prepared, then either played or left idle with volumeLd set to 0,
     * depending on continuePlay.
     */
    private fun playNext() {
        val playList = playListLd.value!!
        playList.removeFirst()
        listener?.onItemRemoved(0)
        val current = playList.firstOrNull()
        if(current!=null){
            prepareProgram(current)
            if(continuePlay){
                player.play()
            } else {
                volumeLd.postValue(0)
            }
        } else {
            // The queue is now empty, so audio focus is given up whatever continuePlay says.
            if(!continuePlay){
                volumeLd.postValue(0)
            }
            AudioFocusManager.abandonFocus()
        }
        playListLd.value = playList
        persistPlayList()
    }

    /**
     * A null page or null list leaves the queue alone. If the loaded head differs from the current
     * program by programId, playback pauses and the new head is prepared without playing. The
     * contents are replaced in place, and listener gets no per-item calls here.
     */
    private fun applyPlayList(playList: ListPageEntity<PlayerProgramData>?) {
        if(playList!= null && playList.list!=null){
            val list = playList.list!!
            val first = list.firstOrNull()
            if(currentProgram?.programId != first?.programId){
                player.pause()
                if(first!=null){
                    prepareProgram(first)
                }
            }
            val playListLD = playListLd.value!!
            playListLD.clear()
            playListLD.addAll(list)
            // applyPlayList is called on the main thread from the load coroutines, and postValue
            // delivers the list on the next main-thread frame.
            playListLd.postValue(playListLD)
            persistPlayList()
        }
    }

    /**
     * Joins the queue's programIds with commas, so ids 11, 22 and 33 become "11,22,33". The result
     * is saved locally first. The upload runs only when logged in, in GlobalScope, and its
     * failures are only printed.
     */
    fun persistPlayList() {
        val playList = playListLd.value!!
        val sb = java.lang.StringBuilder()
        var index = 0
        playList.forEach {
            if(index!=0){
                sb.append(",")
            }
            sb.append(it.programId)
            index += 1
        }
        val pids = sb.toString()
        SharedPrefs.put(GlobalInfo.application, "SP_PLAY_LIST_IDS", pids)
        if(!UserInfo.isLogined()){
            return
        }
        GlobalScope.launch {
            try{
                TabRepository.uploadPlayList(pids)
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Callers that pause for a transient reason can pass false to keep audio focus.
     */
    fun pause(abandAudioFocus: Boolean = true) {
        Log.i(TAG, "执行了 pause")
        player.pause().also {
            if(abandAudioFocus){
                AudioFocusManager.abandonFocus()
            }
        }
    }

    /**
     * Uses the cached playing flag rather than asking the wrapper.
     */
    fun resume(){
        if(!playing){
            player.play()
        }
    }

    /**
     * There are three cases. If the program is already the head, only a seek or resume happens,
     * and the queue is not republished or persisted. If it is elsewhere in the queue, it moves to
     * the front. Otherwise it is inserted at the front. time is in seconds, so 90 seeks to 90_000
     * ms.
     */
    fun playProgram(program: PlayerProgramData, time: Long ?= null) {
        val playList = playListLd.value!!
        if(playList.size > 0 && playList.first().programId == program.programId){
            if(playing){
                if(time != null && player.getDuration() > time){
                    player.seekTo(time*1000)
                }
            } else {
                // While not playing, the requested time is only stored as play_point before play()
                // is called.
                if(time != null){
                    currentProgram?.play_point = time
                }
                player.play()
            }
            return
        }
        var item : PlayerProgramData ?= null
        for (element in playList) {
            if(program.programId == element.programId){
                item = element
                break
            }
        }
        // A match found by programId is moved rather than duplicated, so listener gets
        // onItemMoved(from, 0) instead of an insert.
        if(item != null){
            val from = playList.indexOf(item)
            playList.remove(item)
            playList.add(0, item!!)
            prepareProgram(item!!, time)
            player.play()
            listener?.onItemMoved(from, 0)
        } else {
            playList.add(0, program)
            prepareProgram(program, time)
            player.play()
            listener?.onItemInserted(0)
        }
        playListLd.value = playList
        player.getDataSource()
        persistPlayList()
    }

    /**
     * Reloads the head into the player without starting it, then republishes the same list.
     */
    fun refreshCurrentProgram(){
        val playList = playListLd.value!!
        playList.firstOrNull()?.let {
            prepareProgram(it)
        }
        playListLd.value = playList
    }

    /**
     * A non-null time overrides the saved play_point. Setting currentProgram triggers the
     * play-count upload and updates currentAudioSource before the source is handed to the player.
     * The cover is loaded asynchronously at 80dp with 8dp rounded corners, and load errors are
     * ignored.
     */
    fun prepareProgram(playerProgramData: PlayerProgramData, time: Long ?= null) {
        if(time != null){
            playerProgramData.play_point = time
        }
        currentProgram = playerProgramData
        val source = playerProgramData.audioSource
        Log.i(TAG, "setDataSource: $source")
        player.setDataSource(source)
        val playerSpeed = playerSpeedLd.value!!
        player.setSpeed(playerSpeed)
        val context = GlobalInfo.application
        val size = ScreenUtils.dpToPxInt(80)
        val request = ImageRequest.Builder(context)
            .data(playerProgramData.imageUrl)
            .size(size)
            .transformations(RoundedCornersTransformation(ScreenUtils.dpToPxInt(8).toFloat()))
            .target(object : Target {
                override fun onError(error: Drawable?) {
                }

                override fun onStart(placeholder: Drawable?) {

                }

                override fun onSuccess(result: Drawable) {
                    // coverLd keeps the last cover that loaded successfully, so a failed load
                    // leaves the previous bitmap in place.
                    coverLd.value = result.toBitmap()
                }
            }).build()
        context.imageLoader.enqueue(request)
    }

    /**
     * 刷新播放列表
     *
     * @return 新加入的节目数，待加入列表为空时返回 -1
     */
    fun addPendingPrograms(pendingAddList: MutableList<PlayerProgramData>): Int {
        // Returns -1 for an empty input and 0 when every item is already queued (checked by
        // equals, not programId). The caller's list is mutated. Example: pending [A,B,C] with
        // queue [X] is reversed to [C,B,A], and each is inserted at index 1, giving [X,A,B,C].
        // With an empty queue, [C,B,A] becomes [A,C,B]. A becomes the prepared head, and the
        // result is [A,B,C].
        if (pendingAddList.isEmpty()) {
            return -1
        }
        val playList = playListLd.value!!
        pendingAddList.reverse()
        if (playList.isEmpty()) {
            val head = pendingAddList.removeAt(pendingAddList.size - 1)
            pendingAddList.add(0, head)
        }
        var addCount = 0
        pendingAddList.forEach { item ->
            // 已在列表中的跳过；列表为空时放在头部并准备播放，否则插在当前节目之后
            if (!playList.contains(item)) {
                addCount++
                val index = if (playList.isEmpty()) 0 else 1
                playList.add(index, item)
                if(index == 0){
                    prepareProgram(item)
                    // A newly prepared head is published at position 0 with duration 0 until
                    // progress arrives.
                    playStateLd.value = PlayState(currentAudioSource!!, player.isPlaying(), null, 0, 0)
                }
                listener?.onItemInserted(index)
            }
        }
        if (addCount > 0) {
            playListLd.value = playList
            persistPlayList()
            return addCount
        }
        return 0
    }

    /**
     * 添加到播放列表
     */
    fun addToPlayList(program: PlayerProgramData) {
        // 判断是否已经存在播放列表
        val playList = playListLd.value!!
        // Duplicates are detected by programId, unlike the equals check in addPendingPrograms. The
        // return@forEachIndexed only ends the current lambda call, so the scan keeps going.
        var exists: PlayerProgramData? = null
        playList.forEachIndexed { index, it ->
            if (program.programId == it.programId) {
                exists = it
                return@forEachIndexed
            }
        }
        if (exists != null) {
            Toast.makeText(GlobalInfo.application, "已经在播放列表", Toast.LENGTH_SHORT).show()
        } else {
            // A new program goes right after the current head, or becomes the prepared head when
            // the queue is empty.
            val index = if(playList.isEmpty()) 0 else 1
            playList.add(index, program)
            if(index == 0){
                prepareProgram(program)
                playStateLd.value = PlayState(currentAudioSource!!, player.isPlaying(), null, 0, 0)
            }
            listener?.onItemInserted(index)
            playListLd.value = playList
            persistPlayList()
            // Posted only after the program has actually been added.
            EventBus.post(MiniPlayer.AddToPlayListEvent(program.imageUrl))
        }
    }

    fun togglePlayProgram(program: PlayerProgramData) {
        // 如果正在播放了，就pause
        val playList = playListLd.value!!
        // Pauses only when this exact program is the head and the cached flag says playing. Every
        // other case goes through playProgram.
        if (playList.size > 0 && playList.first().programId == program.programId && playing) {
            pause()
        } else {
            playProgram(program)
        }
    }

    /**
     * Items are found by equals, and each is removed from the list as it stands at that point, so
     * reported indices reflect earlier removals. Removing A and B from [A,B,C] reports index 0
     * twice. If any removal hit index 0, the new head is prepared and replayed when the wrapper
     * still reports playing. An emptied queue is paused.
     */
    fun removeItems(itemSet: Set<PlayerProgramData>){
        if(itemSet.isEmpty()){
            return
        }
        val playList = playListLd.value!!
        var removeFirst = false
        val iterator = itemSet.iterator()
        while (iterator.hasNext()) {
            val index = playList.indexOf(iterator.next())
            if(index == 0){
                removeFirst = true
            }
            playList.removeAt(index)
            listener?.onItemRemoved(index)
        }
        if(removeFirst){
            playList.firstOrNull()?.let {
                prepareProgram(it)
                if(player.isPlaying()){
                    player.play()
                }
            } ?: pause()
        }
        playListLd.value = playList
        persistPlayList()
    }

    /**
     * Jumps back 15 s, clamped at 0, so 10_000 ms goes to 0. Playback starts if it was paused.
     */
    fun rewind() {
        val paused = !playing
        var position = player.getCurrentPosition() - 15 * 1000
        if (position < 0) {
            position = 0
        }
        player.seekTo(position)
        if (paused) {
            player.play()
        }
    }


    /**
     * Jumps forward 30 s, clamped to the player's duration. Playback starts if it was paused.
     */
    fun fastForward() {
        val paused = !playing
        var position = player.getCurrentPosition() + 30 * 1000
        if (position > player.getDuration()) {
            position = player.getDuration()
        }
        player.seekTo(position)
        if (paused) {
            player.play()
        }
    }

    /**
     * The paused state is read before seeking. With autoPrepare, a paused player is started after
     * the seek.
     */
    fun seekTo(position: Long, autoPrepare: Boolean = true) {
        val paused = !playing
        player.seekTo(position)
        if (autoPrepare && paused) {
            player.play()
        }
    }

    /**
     * Progress is a fraction of the player's duration. For example, 0.25 of 600_000 ms seeks to
     * 150_000 ms.
     */
    fun seekToProgress(progress: Float, autoPrepare: Boolean = true) {
        seekTo((player.getDuration() * progress).toLong(), autoPrepare)
    }

    fun togglePlayPause() {
        if (playing) {
            pause()
        } else {
            player.play()
        }
    }

    fun isPlayingBuffering(): Boolean {
        return playing && ready
    }

    /**
     * Holds the cover bitmap of the most recently prepared program with a successful load.
     */
    var coverLd = MutableLiveData<Bitmap>()

    /**
     * Fetches off the main thread and applies on Main. On an exception the trace is printed and
     * the queue is left unchanged.
     */
    fun loadPlayList(){
        GlobalScope.launch {
            try{
                val playList = TabRepository.getPlayList()
                withContext(Dispatchers.Main) { applyPlayList(playList) }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Same flow as loadPlayList, but the list comes from UserRepository.loadPlayListByIdsUnLogin.
     */
    fun loadPlayListByIds(){
        GlobalScope.launch {
            try{
                val playList = UserRepository.loadPlayListByIdsUnLogin()
                withContext(Dispatchers.Main) { applyPlayList(playList) }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}
