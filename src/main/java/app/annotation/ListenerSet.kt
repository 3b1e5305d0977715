/*
 * Holds a set of listeners, with every access made while holding this instance's lock.
 * forEachListener copies the set under the lock and calls the consumer outside it. Listeners may
 * therefore add or remove themselves during dispatch without breaking the loop. Adding the same
 * listener twice keeps one entry.
 */
package app.annotation

import androidx.collection.ArraySet
import androidx.annotation.CallSuper

open class ListenerSet<Listener> {

    /**
     * Listeners
     *
     * 可使用 [synchronized] 同步操作
     */
    @PublishedApi
    @JvmField
    internal val listeners = ArraySet<Listener>()

    @CallSuper
    open fun clear() {

        synchronized(this) {

            listeners.clear()

        }

    }

    @CallSuper
    open fun remove(listener: Listener?) {

        synchronized(this) {

            listeners.remove(listener)

        }

    }

    @CallSuper
    open fun add(listener: Listener?) {

        // Null is dropped here. Because null is never stored, removing null finds nothing.
        if (listener == null) {

            return

        }

        synchronized(this) {

            listeners.add(listener)

        }

    }

    inline fun forEachListener(consumer: (Listener) -> Unit) {

        val listeners: Collection<Listener> = synchronized(this) {
            ArrayList(this.listeners)
        }

        listeners.forEach { consumer.invoke(it) }

    }

}
