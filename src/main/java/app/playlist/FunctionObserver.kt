/*
 * Wraps a plain lambda as a LiveData Observer, passing each emitted value to it unchanged.
 */
package app.playlist

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
