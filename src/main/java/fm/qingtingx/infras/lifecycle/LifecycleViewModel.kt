/*
 * A plain ViewModel base that mirrors a bound owner's lifecycle. Each event reaches
 * onStateChanged, which keeps isStarted and isCreated current, and then onEvent for subclasses.
 * addObserver forwards to the monitor, which keeps nothing until bindLifecycleOwner has run, so
 * observers should be added from onOwnerAttached or later.
 */
package fm.qingtingx.infras.lifecycle

import androidx.annotation.RestrictTo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.lifecycle.viewmodel.LifecycleObserverRegistrar
import app.lifecycle.viewmodel.LifecycleOwnerBinder
import app.lifecycle.viewmodel.ObservableViewModelOwner

open class LifecycleViewModel : ViewModel(), LifecycleOwnerBinder, ObservableViewModelOwner,
    LifecycleObserverRegistrar {

    private val liveStateOwner: SimpleLifecycleLiveStateOwner =
        SimpleLifecycleLiveStateOwner()

    private val lifecycleMonitor: ViewModelLifecycleMonitor =
        ViewModelLifecycleMonitor { source, event ->
            onStateChanged(source, event)
            onEvent(source, event)
        }

    final override fun addObserver(observer: LifecycleObserver) =
        lifecycleMonitor.addObserver(observer)

    final override fun bindLifecycleOwner(owner: LifecycleOwner) {
        lifecycleMonitor.bindLifecycleOwner(owner)
        onOwnerAttached(owner)
    }

    override val isStarted: Boolean
        get() = liveStateOwner.isStarted

    override val isCreated: Boolean
        get() = liveStateOwner.isCreated

    /**
     * Overriding this without calling super stops isStarted and isCreated from updating, since the
     * monitor callback reaches the flags only through this method.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        liveStateOwner.onStateChanged(source, event)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    open fun onOwnerAttached(owner: LifecycleOwner) {}

    open fun onEvent(source: LifecycleOwner, event: Lifecycle.Event) {}
}
