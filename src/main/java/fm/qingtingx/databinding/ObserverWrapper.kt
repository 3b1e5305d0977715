package fm.qingtingx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverWrapper(
    private val owner: LifecycleOwner,
    private var onClear: (() -> Unit)?
) : LifecycleEventObserver {

    private var attached: Boolean = false

    /**
     * onClear runs at most once because it is nulled after invoking.
     */
    private fun detach() {
        owner.lifecycle.removeObserver(this)
        onClear?.invoke()
        onClear = null
    }

    fun attach() {
        if (attached)
            return
        // Only attaches while the owner is at most STARTED; a RESUMED owner is skipped and
        // attached stays false, so a later call may retry.
        if (owner.lifecycle.currentState <= Lifecycle.State.STARTED) {
            owner.lifecycle.addObserver(this)
            attached = true
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (source == owner) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                detach()
            }
        }
    }
}
