/*
 * Reports listening time and play counts to UserRepository. onPlayStateChanged starts a 30-second
 * countdown job when playback starts and cancels it on pause, stop or loading. Each completed
 * countdown uploads 30 seconds and starts the next one, while a cancelled countdown uploads the
 * seconds it actually ran, capped at 30. Uploads run in GlobalScope, and errors are only printed.
 */
package app.player

import app.player.core.MediaPlayerWrapper
import fm.qingting.islands.net.UserRepository
import fm.qingting.islands.player.PlayerProgramData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 *
 * 上传播放耗时的任务线程规定:
 * -> 每隔30s 上传一次播放时长
 */
object PlayTimeUploadHelper {

    var uploadJob: Job? = null
    var startTime: Long = 0

    fun onPlayStateChanged(currentProgramData: PlayerProgramData?, status: MediaPlayerWrapper.State) {
        currentProgramData ?: return
        when (status) {
            MediaPlayerWrapper.State.PLAYING -> startCountDownJob(currentProgramData)
            // Cancelling lands in the catch block of startCountDownJob, which uploads the partial
            // time.
            MediaPlayerWrapper.State.PAUSE, MediaPlayerWrapper.State.STOP, MediaPlayerWrapper.State.LOADING -> uploadJob?.cancel()
            else -> {}
        }
    }

    /**
     * 上传播放次数
     * @param programId 播放次数加一
     */
    fun uploadPlayCount(albumId: String?, programId: String) {
        GlobalScope.launch {
            try {
                UserRepository.playerUploadPlayCount(albumId, programId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun uploadPlayTime(programId: String, duration: Int, currPoint: Int) {
        // Zero or negative durations, such as a pause within the first second, send nothing.
        if (duration < 1) return
        GlobalScope.launch {
            try {
                UserRepository.playerUploadPlayTime(programId, duration, currPoint)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 每30秒上传一次
     */
    private fun startCountDownJob(currentProgramData: PlayerProgramData) {
        // Cancelling the previous job first means its partial time is still uploaded when playback
        // restarts.
        uploadJob?.cancel()
        val start = System.currentTimeMillis()
        startTime = start
        uploadJob = GlobalScope.launch {
            try {
                delay(30 * 1000)
                uploadPlayTime(
                    currentProgramData.programId,
                    30,
                    (PlayerManager.currentPosition / 1000).toInt()
                )
                // This call cancels the running job through uploadJob, but that job has no further
                // suspension point, so it ends without reaching the catch block.
                startCountDownJob(currentProgramData)
            } catch (e: Exception) {
                // job canceled
                e.printStackTrace()
                // If a newer job has already replaced this one, the shared fields belong to that
                // job and are left alone.
                val isCurrent = uploadJob === coroutineContext[Job]
                if (isCurrent) uploadJob = null
                // For example, a pause 12 seconds after the start gives 12, and min(30, 12)
                // uploads 12.
                val duration = ((System.currentTimeMillis() - start) / 1000).toInt()
                if (isCurrent) startTime = 0
                // upload play time when duration less than 30s immediately
                uploadPlayTime(
                    currentProgramData.programId,
                    min(
                        30, duration
                    ),
                    (PlayerManager.currentPosition / 1000).toInt()
                )
            }
        }
    }
}
