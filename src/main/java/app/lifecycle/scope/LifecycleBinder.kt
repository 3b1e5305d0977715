package app.lifecycle.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Contract for binding entries to a lifecycle.
 */
interface LifecycleBinder<T : Any> {
    /**
     * Bound entries follow this owner's lifecycle.
     */
    fun attachOwner(owner: LifecycleOwner)
    fun bindToLifecycle(entry: T, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY)
    fun isBound(): Boolean
}
