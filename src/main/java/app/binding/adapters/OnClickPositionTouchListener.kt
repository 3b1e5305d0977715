/*
 * Reports where a view was clicked: set on one view as both touch and click listener, onTouch
 * stores the view-relative ACTION_UP position and onClick passes it to the callback.
 */
package app.binding.adapters

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class OnClickPositionTouchListener : View.OnTouchListener, View.OnClickListener {

    private var listener: ((View, Float, Float) -> Unit)? = null
    private var touchX: Float = 0f
    private var touchY: Float = 0f

    fun getListener(): ((View, Float, Float) -> Unit)? {
        return listener
    }

    fun getTouchX(): Float {
        return touchX
    }

    fun getTouchY(): Float {
        return touchY
    }

    fun setListener(listener: ((View, Float, Float) -> Unit)?) {
        this.listener = listener
    }

    fun setTouchX(x: Float) {
        touchX = x
    }

    fun setTouchY(y: Float) {
        touchY = y
    }

    override fun onClick(v: View) {
        // A click with no touch before it, such as from a keyboard, reports the last stored
        // position, initially 0,0.
        listener?.invoke(v, touchX, touchY)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            touchX = event.x
            touchY = event.y
        }
        // Returning false leaves the event to the view, so its normal click handling still runs
        // and calls onClick.
        return false
    }

    override fun toString(): String {
        return "OnClickPositionTouchListener { action: $listener }"
    }
}
