/*
 * Routes page enter and exit events and log events to TrackLogger, first offering each one to an
 * optional TraceHook. If the hook returns true, the event is consumed and TrackLogger never sees
 * it. setHook writes under a lock, and each track method reads the hook once into a local.
 * trackEvent and trackLog follow the same path.
 */
package app.trace.util

import app.logger.TrackLogger
import app.page.chain.LogPage
import app.trace.TraceHook
import com.google.gson.JsonObject

object TraceDispatcher {
    private var hook: TraceHook? = null

    @Volatile
    var lastValue = ""
        private set

    /**
     * Passing null removes the hook, so events go straight to TrackLogger.
     */
    fun setHook(hook: TraceHook?) {
        synchronized(this) {
            this.hook = hook
        }
    }

    fun setLogTid(value: String) {
        lastValue = value
        TrackLogger.setTid(value)
    }

    /**
     * Only signals a day change; the hook and lastValue stay as they are.
     */
    fun reset() {
        TrackLogger.signalDayChange()
    }

    fun trackPageEnter(page: LogPage) {
        // Read once into a local so a concurrent setHook cannot change the value between the null
        // check and the call.
        val hook = this.hook
        if (hook != null && hook.onPageEvent(page, true)) {
            return
        }
        TrackLogger.recordPage(page)
    }

    fun trackPageExit(page: LogPage) {
        val hook = this.hook
        if (hook != null && hook.onPageEvent(page, false)) {
            return
        }
        TrackLogger.leavePage(page)
    }

    fun trackEvent(type: String, logObject: JsonObject) {
        val hook = this.hook
        if (hook != null && hook.interceptLog(type, logObject)) {
            return
        }
        TrackLogger.logWithCommonParams(type, logObject)
    }

    fun trackLog(type: String, logObject: JsonObject) {

        val hook = this.hook
        if (hook != null && hook.interceptLog(type, logObject)) {
            return
        }
        TrackLogger.logWithCommonParams(type, logObject)
    }
}
