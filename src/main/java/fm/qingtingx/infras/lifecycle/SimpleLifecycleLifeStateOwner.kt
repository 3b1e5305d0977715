/*
 * Tracks created and started flags from lifecycle events passed to onStateChanged, exposing them
 * as isCreated and isStarted.
 */
package fm.qingtingx.infras.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.base.core.lifecycle.LifeStateOwner

class SimpleLifecycleLifeStateOwner : LifeStateOwner {
    private var started = false
    private var created = false
    override val isStarted: Boolean get() = started
    override val isCreated: Boolean get() = created
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only create, start, stop and destroy events change a flag; resume, pause and any others
        // leave both unchanged.
        when {
            event == Lifecycle.Event.ON_CREATE -> created = true
            event == Lifecycle.Event.ON_START -> started = true
            event == Lifecycle.Event.ON_STOP -> started = false
            event == Lifecycle.Event.ON_DESTROY -> created = false
        }
    }
}
