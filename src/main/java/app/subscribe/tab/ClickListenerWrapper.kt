/*
 * Wraps a click lambda so that each click calls TraceViewHelper.clearTrace on the view before
 * running the lambda.
 */
package app.subscribe.tab

import android.view.View
import app.trace.view.TraceViewHelper

class ClickListenerWrapper(private val listener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        TraceViewHelper.clearTrace(v)
        listener.invoke(v)
    }
}
