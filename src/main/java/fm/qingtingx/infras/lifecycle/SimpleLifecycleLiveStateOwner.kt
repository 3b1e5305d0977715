/*
 * Tracks two flags from lifecycle events: created spans ON_CREATE to ON_DESTROY and started spans
 * ON_START to ON_STOP, and both begin false. For example, ON_CREATE, ON_START, ON_STOP leaves
 * isCreated true and isStarted false. Resume, pause and other events change nothing.
 */
package fm.qingtingx.infras.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.viewmodel.ObservableViewModelOwner

class SimpleLifecycleLiveStateOwner : ObservableViewModelOwner {

    private var started: Boolean = false
    private var created: Boolean = false

    override val isStarted: Boolean
        get() = started

    override val isCreated: Boolean
        get() = created

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                created = true
            }
            Lifecycle.Event.ON_START -> {
                started = true
            }
            Lifecycle.Event.ON_STOP -> {
                started = false
            }
            Lifecycle.Event.ON_DESTROY -> {
                created = false
            }
            else -> {}
        }
    }
}
