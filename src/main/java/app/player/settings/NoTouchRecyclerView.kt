/*
 * RecyclerView whose onTouchEvent always returns false. It never consumes touches itself, so they
 * are reported as unhandled back to its parent.
 */
package app.player.settings

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 去掉了touch事件监听的RecyclerView
 */
class NoTouchRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {
    override fun onTouchEvent(event: MotionEvent?): Boolean = false
}
