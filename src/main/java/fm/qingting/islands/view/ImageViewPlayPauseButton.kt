/*
 * A play/pause icon whose selected state tracks PlayerManager.playStateLd for its
 * playerProgramData. It observes only while attached to a window. Each state is routed to
 * updatePlayState, which compares the state's url with the program's audioSource.
 */
package fm.qingting.islands.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import app.player.PlayState
import app.player.PlayerManager

import fm.qingting.islands.player.PlayerProgramData

/**
 * 播放暂停按钮
 */
class ImageViewPlayPauseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * data
     */
    var playerProgramData: PlayerProgramData? = null
    /**
     * 更新播放状态
     */
    fun updatePlayState(state: PlayState?) {
        if (state == null) return
        // Without a state or program data, nothing changes and the view is not invalidated.
        val pData = playerProgramData ?: return
        // A state for a different url always clears selection, so only the matching program's
        // button can show as playing.
        if (pData.audioSource == state.url) {
            val playing = state.playingFlag
            // A null playingFlag for the matching url keeps the previous selected state.
            if (playing != null) {
                this.isSelected = playing
            }
        } else {
            this.isSelected = false
        }
        invalidate()
    }
    init {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                // The stored playStateObser instance is registered here and the same instance is
                // removed on detach. It is read only after construction, although it is declared
                // below init.
                PlayerManager.playStateLd.observeForever(
                    playStateObser
                )
            }

            override fun onViewDetachedFromWindow(v: View?) {
                PlayerManager.playStateLd.removeObserver(
                    playStateObser
                )
            }
        })
    }


    /**
     * 监听播放状态改变
     */
    val playStateObser: (PlayState) -> Unit = PlayStateCallback()
    private inner class PlayStateCallback : (PlayState) -> Unit {
        override fun invoke(it: PlayState) {
            updatePlayState(it)
        }
    }
}
