/*
 * Passes every touch the view receives to a GestureDetector and returns whether it consumed it.
 */
package app.widget

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * 子类 拥有 手势检测的 触摸事件监听器
 *
 */
internal class TouchListener(private val detector: GestureDetector) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return detector.onTouchEvent(event)
    }
}
