/*
 * Binds a ViewModel to a LifecycleOwner through one ObserverWrapper, whose first listed observer
 * forwards every event to defaultObserver. The wrapper reference is dropped on ON_DESTROY, so a
 * bind after destroy builds a fresh wrapper. A call to addObserver before any bind finds no
 * wrapper, and the observer is discarded.
 */
package fm.qingtingx.infras.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.viewmodel.LifecycleOwnerBinder

class ViewModelLifecycleMonitor(private val defaultObserver: (LifecycleOwner, Lifecycle.Event) -> Unit) :
    LifecycleOwnerBinder {

    private var observerWrapper: ObserverWrapper? = null

    private fun getOrCreateObserver(owner: LifecycleOwner): LifecycleObserver {
        // A second bind reuses the existing wrapper, which is still tied to the first owner, and
        // adds it to the new owner's lifecycle as well.
        return observerWrapper ?: ObserverWrapper(owner).also {
            observerWrapper = it
            it.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    defaultObserver.invoke(source, event)
                    if (event == Lifecycle.Event.ON_DESTROY)
                        observerWrapper = null
                }
            })
        }
    }

    fun addObserver(observer: LifecycleObserver) {
        observerWrapper?.addObserver(observer)
    }

    override fun bindLifecycleOwner(owner: LifecycleOwner) {
        val observer = getOrCreateObserver(owner)
        owner.lifecycle.addObserver(observer)
    }
}
