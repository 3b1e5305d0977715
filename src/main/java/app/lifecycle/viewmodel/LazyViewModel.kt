/*
 * Resolves a view model lazily through producers for store, factory and owner, caches it, and on
 * first resolution hands it with the owner to ViewModelLifecycleDispatcher.
 */
package app.lifecycle.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

class LazyViewModel<out VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val lifecycleOwnerProducer: () -> LifecycleOwner,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {

    /**
     * Stays null until value is first read; isInitialized checks only this.
     */
    private var cachedValue: VM? = null
    private val binder = ViewModelLifecycleDispatcher()

    // The view model is created on first access and then bound to the lifecycle owner.
    override val value: VM get() {
        var v = cachedValue
        if (v == null) {
            val factory = factoryProducer()
            val store = storeProducer()
            val owner = lifecycleOwnerProducer()
            // The store returns its existing instance for this class if present, so the factory
            // creates one only when absent.
            v = ViewModelProvider(store, factory)[viewModelClass.java]
            cachedValue = v
            binder.bind(v, owner)
        }
        return v
    }

    override fun isInitialized(): Boolean = cachedValue != null
}
