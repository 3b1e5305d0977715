/*
 * Adapts a lambda into a LiveData Observer and passes each value straight to it.
 */
package app.player.settings

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        function(t)
    }
}
