/*
 * Runs a view click callback only after clearing that view's trace through TraceViewHelper.
 */
package app.feed.adapter

import android.view.View
import app.trace.view.TraceViewHelper

class FunctionClickListener(private val listener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        TraceViewHelper.clearTrace(view)
        listener(view)
    }
}
