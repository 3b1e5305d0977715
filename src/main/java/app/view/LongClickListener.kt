/*
 * Adapts a lambda to View.OnLongClickListener; its result reports whether the long click was
 * consumed.
 */
package app.view

import android.view.View

internal class LongClickListener(private val block: (View) -> Boolean) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        return block.invoke(view)
    }
}
