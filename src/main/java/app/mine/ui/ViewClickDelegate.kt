/*
 * Wraps a click lambda so that each click clears the view's trace before calling it.
 */
package app.mine.ui

import android.view.View
import app.trace.view.TraceViewHelper

class ViewClickDelegate(
    private val listener: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        TraceViewHelper.clearTrace(v)
        listener(v)
    }
}
