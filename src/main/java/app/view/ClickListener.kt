/*
 * Adapts a Kotlin lambda to View.OnClickListener, forwarding each clicked view to it.
 */
package app.view

import android.view.View

internal class ClickListener(private val block: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        block.invoke(view)
    }
}
