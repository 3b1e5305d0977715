/*
 * Binds program data to a play/pause image button and sets its icon from a snapshot of the current
 * player state. It then reuses the shared click binding so a tap toggles that program.
 */
package app.player.settings

import androidx.databinding.BindingAdapter
import app.player.PlayerManager
import fm.qingting.islands.player.PlayerProgramData
import fm.qingting.islands.view.ImageViewPlayPauseButton

object PlayPauseBindings {

    @JvmStatic
    @BindingAdapter("bindingIvPlayBtnPlayerData")
    fun setPlayerData(
        view: ImageViewPlayPauseButton,
        playerData: PlayerProgramData?
    ) {
        // Null data leaves the view's earlier data, icon and click listener unchanged.
        if (playerData == null) return
        view.playerProgramData = playerData
        val playState = PlayerManager.playStateLd.value
        view.updatePlayState(playState)
        PlayerClickBindings.setClickPlayerData(view, playerData)
    }
}
