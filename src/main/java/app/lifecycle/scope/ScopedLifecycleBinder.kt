package app.lifecycle.scope

import androidx.lifecycle.Lifecycle
import app.lifecycle.viewmodel.OwnerScope

/**
 * Extension of [LifecycleBinder] that can also bind entries to an [OwnerScope].
 */
interface ScopedLifecycleBinder<T : Any> : LifecycleBinder<T> {
    /** Binds [entry] to [scope]; [event] defaults to [Lifecycle.Event.ON_DESTROY]. */
    fun bindLifecycleScoped(
        scope: OwnerScope,
        entry: T,
        event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    )
}
