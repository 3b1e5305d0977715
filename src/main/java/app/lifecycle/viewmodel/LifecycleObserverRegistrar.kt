package app.lifecycle.viewmodel

import androidx.lifecycle.LifecycleObserver

/**
 * Lets a caller attach a lifecycle observer of type w to this holder.
 */
interface LifecycleObserverRegistrar {
    fun addObserver(observer: LifecycleObserver)
}
