package app.exposure.view

import app.time.TimeLength

/**
 * Holds the log tag, the event type names used by ActionType, and halfInterval, which is half a
 * second and serves as the exposure delay.
 */
internal object TraceConstants {
    const val LOG_TAG = "QtTrace"

    const val EVENT_VIEW = "view"
    const val EVENT_CLICK = "click"
    const val EVENT_INCIDENT = "incident"
    const val EVENT_CLOSE = "close"
    const val EVENT_SWIPE = "swipe"
    const val EVENT_SWITCH = "switch"

    val halfInterval = TimeLength(TimeLength.second.millis / 2)
}
