/*
 * Blocks swipe paging by refusing touch handling unless canTouchAsNormal is true, in which case
 * ViewPager's own intercept and touch logic runs.
 */
package fm.qingting.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class ViewPagerNoGesture @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Defaults to false, so touches never move pages until this is set.
     */
    var canTouchAsNormal: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (canTouchAsNormal) super.onInterceptTouchEvent(ev) else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (canTouchAsNormal) super.onTouchEvent(ev) else false
    }
}
