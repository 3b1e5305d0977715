package app.subscribe.tab

import android.view.View
import app.trace.view.clearTrace

class ClickListenerWrapper(private val listener: (View) -> Unit) : View.OnClickListener {
    /**
     * Clears the view's trace before running the wrapped action on every click.
     */
    override fun onClick(v: View) {
        v.clearTrace()
        listener.invoke(v)
    }
}
