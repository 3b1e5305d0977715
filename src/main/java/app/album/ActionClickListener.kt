/*
 * Wraps a click lambda so the view's current trace event is cleared before it runs.
 */
package app.album

import android.view.View
import app.trace.view.TraceViewHelper

/**
 * 有固定行为的点击监听
 */
class ActionClickListener(private val listener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        //清除当前的Trace事件
        TraceViewHelper.clearTrace(v)
        listener(v)
    }
}
