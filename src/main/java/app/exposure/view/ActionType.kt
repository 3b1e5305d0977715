/*
 * Maps each trace action to its event type name. EXPOSE turns a TraceItem into an expose event,
 * and every other constant turns it into an action event that carries the constant itself.
 */
package app.exposure.view

import app.trace.util.TraceDispatcher

enum class ActionType(val typeName: String) {

    EXPOSE(TraceConstants.EVENT_VIEW) {

        override fun toEvent(item: TraceItem) = item.buildExposeEvent()

        override fun describe() = "Expose"
    },

    CLICK(TraceConstants.EVENT_CLICK) {

        // A click with an exposeId passes it to TraceDispatcher.setLogTid; a click without one
        // does nothing.
        override fun handle(item: TraceItem) {
            item.exposeId?.also {
                TraceDispatcher.setLogTid(it)
            }
        }
    },

    INCIDENT(TraceConstants.EVENT_INCIDENT),

    CLOSE(TraceConstants.EVENT_CLOSE),

    SWIPE(TraceConstants.EVENT_SWIPE),

    SWITCH(TraceConstants.EVENT_SWITCH);

    open fun toEvent(item: TraceItem) = item.buildActionEvent(this)

    open fun handle(item: TraceItem) {
    }

    open fun describe() = "ActionEvent"
}
