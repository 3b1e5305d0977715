/*
 * Wraps a two-argument lambda as an androidx LifecycleEventObserver, so each lifecycle event
 * reaching onStateChanged goes straight to the callback.
 */
package fm.qingtingx.infras.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEventObserverAdapter(private val callback :(/* source */LifecycleOwner  , /* event */Lifecycle.Event) -> Unit): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        callback(source, event)
    }
}
