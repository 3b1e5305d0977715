package app.player.settings

import androidx.databinding.BindingAdapter
import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.player.PlayerManager
import app.trace.view.TraceViewHelper
import fm.qingting.islands.player.PlayerProgramData
import fm.qingting.islands.view.ImageViewAddToPlayList

/**
 * A binding adapter that makes an ImageViewAddToPlayList add its program to the player queue when
 * clicked.
 */
object ImageBindingAdapter {
    @BindingAdapter("bindingClickAddToPlayList", "umEventBean", requireAll = false)
    @JvmStatic
    fun ImageViewAddToPlayList.setPlayerData(data: PlayerProgramData?, umEventBean: UmEventBean? = null) {
        // Either attribute may be absent. A null program returns early, so no data is stored and
        // no click listener is set by this call.
        if (data == null)
            return
        playerProgramData = data
        // The selection state is synced once from the current play list when the program is bound.
        updateSelection(PlayerManager.playListLd.value)
        setOnClickListener {
            TraceViewHelper.clearTrace(it)
            PlayerManager.addToPlayList(data)
            umEventBean?.let { bean ->
                UmAnalytics.uploadEvent(bean)
            }
        }
    }
}
