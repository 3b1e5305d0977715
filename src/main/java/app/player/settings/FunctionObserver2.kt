package app.player.settings

import androidx.lifecycle.Observer

/**
 * Adapts a lambda into a LiveData Observer, forwarding every value, including null.
 */
class FunctionObserver2(private val callback: (param: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }
}
