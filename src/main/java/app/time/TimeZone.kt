/*
 * Exposes a zone's raw UTC offset as a TimeLength, ignoring daylight saving.
 */
package app.time

import java.util.TimeZone

val TimeZone.rawOffsetTime: TimeLength
    get() = TimeLength(rawOffset.toLong())
