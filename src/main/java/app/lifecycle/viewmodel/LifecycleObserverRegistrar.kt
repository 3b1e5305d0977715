package app.lifecycle.viewmodel

import b.s.w

/**
 * Lets a caller attach a lifecycle observer of type w to this holder.
 */
interface LifecycleObserverRegistrar {
    fun addObserver(observer: w)
}
