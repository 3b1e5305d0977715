/*
 * Data-binding adapters that connect views to PlayerManager. One makes any view toggle a program
 * on click. The other also shows playback progress and state on a PlayButton. Both ignore null
 * data, clear the view's trace on click, and upload the optional analytics event.
 */
package app.player.settings

import android.view.View
import androidx.databinding.BindingAdapter
import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.player.PlayerManager
import app.trace.view.TraceViewHelper
import fm.qingting.islands.player.PlayerProgramData
import fm.qingting.islands.view.PlayButton

object PlayerClickBindings {
    @JvmStatic
    @BindingAdapter(value = ["bindingClickPlayerData", "umEventBean"], requireAll = false)
    fun setClickPlayerData(
        view: View, playerData: PlayerProgramData?,
        umEventBean: UmEventBean? = null
    ) {
        if (playerData == null) return
        view.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            PlayerManager.togglePlayProgram(playerData)
            umEventBean?.also { UmAnalytics.uploadEvent(it) }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["bindingPlayerData", "umEventBean"], requireAll = false)
    fun setPlayerData(
        view: PlayButton,
        playerData: PlayerProgramData?,
        umEventBean: UmEventBean? = null
    ) {
        if (playerData == null) return
        view.playerProgramData = playerData
        val duration = playerData.duration
        // Progress is the fraction played. For example, play_point 30000 of duration 120000 gives
        // 0.25, and a null or zero duration gives 0 instead of dividing by zero.
        val progress =
            if (duration == null || duration == 0L) 0f else playerData.play_point.toFloat() / duration.toFloat()
        view.progress = progress
        val playState = PlayerManager.playStateLd.value
        view.updatePlayState(playState)
        view.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            if (view.isPlaying) {
                PlayerManager.pause()
            } else {
                // Reads the view's data at click time, so a later rebind changes which program
                // plays.
                PlayerManager.playProgram(view.playerProgramData!!)
            }
            umEventBean?.also { UmAnalytics.uploadEvent(it) }
        }
    }
}
