/*
 * The inner RecyclerView that stops passing touches to its own children while its outer
 * NoGestureRecyclerView is dragging at an edge.
 */
package fm.qingting.islands.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 内层recyclerview
 */
class NoGestureChildRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * 父容器
     */
    var parentRcv: NoGestureRecyclerView? = null

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // 拦截器的true 里层不可以滑动
        return if (parentRcv?.isAutoScroll == true){
            // Returning true sends the rest of the gesture to this list's own onTouchEvent, and
            // its children stop receiving it. With a null parentRcv, or while the flag is false,
            // RecyclerView's normal decision applies.
            true
        } else super.onInterceptTouchEvent(e)
    }
}
