/*
 * Fans out one owner's lifecycle events to a list of observers. The wrapper never adds itself to
 * the owner's lifecycle, so its user must register it there. Each event goes to the listed
 * observers in insertion order, through LifecycleEventObserver or DefaultLifecycleObserver calls.
 * When the owner itself reports ON_DESTROY, the observers are notified first, and then the wrapper
 * unregisters and empties its list.
 */
package fm.qingtingx.infras.lifecycle

import androidx.annotation.MainThread
import androidx.annotation.RestrictTo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.viewmodel.LifecycleObserverRegistrar

/**
 * share same observer implementation.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class ObserverWrapper(
    private val owner: LifecycleOwner
) : LifecycleEventObserver, LifecycleObserverRegistrar {

    private val observers = ArrayList<LifecycleObserver>()

    private fun dispatchEvent(observer: LifecycleObserver, source: LifecycleOwner, event: Lifecycle.Event) {
        // An observer that implements both interfaces only gets onStateChanged, because that
        // branch is checked first, and observers of neither kind get nothing.
        when (observer) {
            is LifecycleEventObserver -> {
                observer.onStateChanged(source, event)
            }
            is DefaultLifecycleObserver -> {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> observer.onCreate(source)
                    Lifecycle.Event.ON_START -> observer.onStart(source)
                    Lifecycle.Event.ON_RESUME -> observer.onResume(source)
                    Lifecycle.Event.ON_PAUSE -> observer.onPause(source)
                    Lifecycle.Event.ON_STOP -> observer.onStop(source)
                    Lifecycle.Event.ON_DESTROY -> observer.onDestroy(source)
                    else -> {}
                }
            }
        }
    }

    // Dispatches over a snapshot so observers may change the list while being notified
    private fun dispatchToObservers(source: LifecycleOwner, event: Lifecycle.Event) {
        observers.takeIf { it.isNotEmpty() }?.toTypedArray()?.forEach {
            dispatchEvent(it, source, event)
        }
    }

    @MainThread
    fun unregister() {
        owner.lifecycle.removeObserver(this)
        observers.clear()
    }

    /**
     * The [observer] must be accepted types of [LifecycleObserver], such as
     * [DefaultLifecycleObserver]. and also supports for [LifecycleEventObserver]
     */
    override fun addObserver(observer: LifecycleObserver) {
        synchronized(this) {
            // Duplicates are found by equals and skipped, so adding the same observer twice still
            // delivers each event once.
            if (observers.contains(observer).not()) {
                observers.add(observer)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        dispatchToObservers(source, event)
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Destroy events from another source are dispatched but leave the wrapper registered.
            if (source == owner) {
                unregister()
            }
        }
    }
}
