/*
 * Provides RecyclerView helpers that test whether scrolling can continue at each edge, and that
 * smooth-scroll to an adapter position with a chosen snap mode.
 */
package app.util

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isOnBottom(): Boolean {
    // Direction 1 checks scrolling down or right, and -1 checks scrolling up or left. A list
    // shorter than its view reports both ends at once.
    return !canScrollVertically(1)
}

fun RecyclerView.isOnEnd(): Boolean {
    return !canScrollHorizontally(1)
}

fun RecyclerView.isOnStart(): Boolean {
    return !canScrollHorizontally(-1)
}

fun RecyclerView.isOnTop(): Boolean {
    return !canScrollVertically(-1)
}

// SNAP_TO_START 置顶，SNAP_TO_ANY 插入可见列表中，SNAP_TO_END 底部
fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getVerticalSnapPreference(): Int = snapMode
        override fun getHorizontalSnapPreference(): Int = snapMode
    }
    smoothScroller.targetPosition = position
    // Nothing happens when no layout manager is set.
    layoutManager?.startSmoothScroll(smoothScroller)
}
