/*
 * A ViewModel base, holding the Application, that follows a bound LifecycleOwner.
 * bindLifecycleOwner attaches a ViewModelLifecycleMonitor, whose callback first updates the
 * isStarted and isCreated flags through onStateChanged and then calls the onEvent hook. Observers
 * given to addObserver are kept only once a bind has created the monitor's wrapper.
 */
package fm.qingtingx.infras.lifecycle

import android.app.Application
import androidx.annotation.RestrictTo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.viewmodel.LifecycleObserverRegistrar
import app.lifecycle.viewmodel.LifecycleOwnerBinder
import app.lifecycle.viewmodel.ObservableViewModelOwner

open class LifecycleAppViewModel(application: Application) : AndroidViewModel(application),
    LifecycleOwnerBinder, ObservableViewModelOwner, LifecycleObserverRegistrar {

    private val liveStateOwner: SimpleLifecycleLiveStateOwner = SimpleLifecycleLiveStateOwner()

    private val lifecycleMonitor: ViewModelLifecycleMonitor = ViewModelLifecycleMonitor { source, event ->
        onStateChanged(source, event)
        onEvent(source, event)
    }

    final override fun addObserver(observer: LifecycleObserver) = lifecycleMonitor.addObserver(observer)

    final override fun bindLifecycleOwner(owner: LifecycleOwner) {
        lifecycleMonitor.bindLifecycleOwner(owner)
        // Runs after the monitor is registered, and androidx replays past events on registration,
        // so for an already started owner onEvent has seen ON_CREATE and ON_START before this hook
        // runs.
        onOwnerAttached(owner)
    }

    override val isStarted: Boolean
        get() = liveStateOwner.isStarted

    override val isCreated: Boolean
        get() = liveStateOwner.isCreated

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        liveStateOwner.onStateChanged(source, event)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    open fun onOwnerAttached(owner: LifecycleOwner) {}

    open fun onEvent(source: LifecycleOwner, event: Lifecycle.Event) {}
}
