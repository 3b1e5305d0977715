/*
 * An icon whose selected state shows whether its playerProgramData is in the player's play list.
 * While attached to a window, it observes PlayerManager.playListLd and reruns updateSelection on
 * each new list. Detaching removes the observer again.
 */
package fm.qingting.islands.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import app.player.PlayerManager

import fm.qingting.islands.player.PlayerProgramData

import java.util.LinkedList

/**
 * 加入播放列表icon
 */
class ImageViewAddToPlayList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * data
     */
    var playerProgramData: PlayerProgramData? = null
    /**
     * 更新选中状态
     */
    fun updateSelection(playList: LinkedList<PlayerProgramData>?) {
        // A null list or unset program data returns early and leaves the selected state and
        // drawing as they were.
        if (null == playList) return
        val pData = playerProgramData
        if (null == pData){
            return
        }
        var isSelect = false
        // The icon is selected if any entry shares the programId. The loop stops at the first
        // match, so duplicates make no difference.
        for (p in playList){
            if (p.programId == pData.programId){
                isSelect = true
                break
            }
        }
        this.isSelected = isSelect
        invalidate()
    }


    init {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                // playStateObser is declared below this init block and is still unset while init
                // runs, but it is only read inside these callbacks, after construction. The same
                // stored instance goes to observeForever and removeObserver, so detaching removes
                // the observer that was added.
                PlayerManager.playListLd.observeForever(
                    playStateObser
                )
            }

            override fun onViewDetachedFromWindow(v: View?) {
                PlayerManager.playListLd.removeObserver(
                    playStateObser
                )
            }
        })
    }


    /**
     * 监听播放列表改变
     */
    val playStateObser: (LinkedList<PlayerProgramData>) -> Unit = PlayStateCallback()
    private inner class PlayStateCallback : (LinkedList<PlayerProgramData>) -> Unit {
        override fun invoke(it: LinkedList<PlayerProgramData>) {
            updateSelection(it)
        }
    }
}
