package app.time

import java.util.TimeZone

/**
 * Functions that work with timestamps that are dependent on the time zone
 * (e.g. convert timestamps to days etc).
 */
object ZonedTime {
    const val SECOND_MILLIS = 1000L
    const val MINUTE_MILLIS = 60 * SECOND_MILLIS
    const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    const val DAY_MILLIS = 24 * HOUR_MILLIS

    private val gmtPlus8Zone = TimeZone.getTimeZone("GMT+8")
    /**
     * Returns a copy so callers cannot change the shared zone.
     */
    fun getZoneCopy() = gmtPlus8Zone.clone() as TimeZone

    /** Returns the absolute timestamp of midnight in the specified time zone at a given time stamp */
    fun startOfDay(
        time: Timestamp = Timestamp.now,
        timeZone: TimeZone = TimeZone.getDefault()
    ): Timestamp {
        // Subtracts the local time of day from the instant. Example: offset +8 h and UTC 20:00
        // gives local 04:00, so the result is UTC 16:00 of the previous day. Truncating remainder
        // makes this wrong for local times before the epoch.
        return time - (time + timeZone.rawOffsetTime).asLength() % TimeLength.day
    }

    /** Calculates how many days separate two timestamps in the specified time zone */
    fun daysBetween(
        time1: Timestamp,
        time2: Timestamp = Timestamp.now,
        timeZone: TimeZone = TimeZone.getDefault()
    ): Long {
        val offset = timeZone.rawOffsetTime
        val dt1 = (time1 + offset).asLength()
        val dt2 = (time2 + offset).asLength()
        // Counts local calendar-day boundaries crossed, not elapsed 24-hour spans; positive when
        // time1 is later. Truncating division makes days before the epoch round toward zero.
        return dt1 / TimeLength.day - dt2 / TimeLength.day
    }

    /** Returns the time of day of a timestamp in the specified time zone */
    fun timeOfDay(
        time: Timestamp = Timestamp.now,
        timeZone: TimeZone = TimeZone.getDefault()
    ) = (time + timeZone.rawOffsetTime).asLength() % TimeLength.day
}
