/*
 * Keeps sets of listeners grouped by key, with every read and write of the map done while holding
 * this instance's lock. A key's set is created on the first add and dropped when its last listener
 * is removed. forEachListener copies a key's listeners under the lock and calls the consumer after
 * releasing it. Callbacks can therefore add or remove listeners without disturbing the loop.
 * Subclasses that override the open methods must call super.
 */
package app.annotation

import androidx.collection.ArraySet
import androidx.annotation.CallSuper

open class KeyedListeners<Key, Listener> {

    /**
     * Listeners by key
     *
     * >- Key: Key
     * >- Value: Listeners
     *
     * 可使用 [synchronized] 同步操作
     */
    @PublishedApi
    @JvmField
    internal val listenersByKey = HashMap<Key, MutableSet<Listener>>()

    @CallSuper
    open fun addListener(key: Key, listener: Listener?) {

        // A null listener is silently ignored rather than stored.
        if (listener == null) {

            return

        }

        synchronized(this) {

            val listeners = listenersByKey[key] ?: ArraySet<Listener>().also { listenersByKey[key] = it }

            listeners.add(listener)

        }

    }

    inline fun forEachListener(key: Key, consumer: (Listener) -> Unit) {

        val listeners: Collection<Listener> = synchronized(this) {
            // The copy means a listener removed during dispatch may still get this call. An
            // unknown key yields an empty pass.
            ArrayList(listenersByKey[key] ?: emptySet())
        }

        listeners.forEach { consumer.invoke(it) }

    }

    @CallSuper
    open fun clear() {

        synchronized(this) {

            listenersByKey.clear()

        }

    }

    @CallSuper
    open fun removeListener(key: Key, listener: Listener) {

        synchronized(this) {

            val listeners = listenersByKey[key]

            // The key is dropped only when the listener was actually present and the set is now
            // empty.
            if (listeners != null && listeners.remove(listener) && listeners.isEmpty()) {

                listenersByKey.remove(key)

            }

        }

    }

    @CallSuper
    open fun removeKey(key: Key) {

        synchronized(this) {

            listenersByKey.remove(key)

        }

    }

}
