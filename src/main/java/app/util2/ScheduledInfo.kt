/*
 * Pairs a period with a callback, registered through ScheduledUtil; equality ignores lastTick and
 * elapsed.
 */
package app.util2

import androidx.lifecycle.LifecycleOwner
import fm.qingting.lib.common.tool.ScheduledUtil

data class ScheduledInfo(val period: Long,val callback: (Int) ->Unit) {
    var lastTick = 0L
    var elapsed = 0L

    fun register(owner: LifecycleOwner? = null) {
        ScheduledUtil.addInfo(this, owner)
    }
}
