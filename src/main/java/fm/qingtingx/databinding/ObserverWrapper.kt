/*
 * Runs a cleanup callback once when a LifecycleOwner is destroyed: attach registers this object on
 * the owner's lifecycle, and on ON_DESTROY detach unregisters it and fires onClear.
 */
package fm.qingtingx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverWrapper(
    private val owner: LifecycleOwner,
    private var onClear: (() -> Unit)?
) : LifecycleEventObserver {

    private var attached: Boolean = false

    private fun detach() {
        owner.lifecycle.removeObserver(this)
        // onClear is nulled after it runs, so a second detach cannot run the callback again.
        onClear?.invoke()
        onClear = null
    }

    fun attach() {
        if (attached)
            return
        // A DESTROYED owner will never send ON_DESTROY, so onClear runs right away.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            attached = true
            detach()
            return
        }
        owner.lifecycle.addObserver(this)
        attached = true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events from any other source are ignored, so only this owner's destroy triggers cleanup.
        if (source == owner) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                detach()
            }
        }
    }
}
