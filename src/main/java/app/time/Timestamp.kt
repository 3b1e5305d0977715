package app.time

import java.util.Date

/**
 * Properties and functions for working with timestamps.
 */
@JvmInline
value class Timestamp(
    val timeInMillis: Long) : Comparable<Timestamp> {

    /**
     *
     * Compares this object with the specified object for order. Returns zero if this object is equal
     * to the specified [other] object, a negative number if it's less than [other], or a positive number
     * if it's greater than [other].
     */
    override fun compareTo(other: Timestamp): Int {
        return timeInMillis.compareTo(other.timeInMillis)
    }

    /**
     * Each call reads the clock, so successive calls may disagree near the boundary.
     */
    fun isInFuture() = timeInMillis > System.currentTimeMillis()
    fun isInPast() = timeInMillis < System.currentTimeMillis()

    /** Returns the time difference between this timestamp and another one */
    fun durationBetween(other: Timestamp): TimeLength = TimeLength(timeInMillis - other.timeInMillis)

    /**
     * Converts from timestamp to a Date object.
     */
    fun toDate() = Date(timeInMillis)

    /** Returns this timestamp shifted by a given [diff], expressed as a [TimeLength]. */
    operator fun plus(diff: TimeLength): Timestamp = Timestamp(timeInMillis + diff.millis)

    /** Returns this timestamp shifted back by a given [diff], expressed as a [TimeLength]. */
    operator fun minus(diff: TimeLength): Timestamp = Timestamp(timeInMillis - diff.millis)

    fun toSeconds() : Long {
        // Truncates toward zero, so negative timestamps round up toward the epoch.
        return (timeInMillis / 1000)
    }

    /** Returns the time elapsed since the epoch as a [TimeLength]. */
    fun asLength(): TimeLength = TimeLength(timeInMillis)

    companion object {
        val epoch = Timestamp(0L)
        // Adding any positive length to this overflows and wraps negative.
        val maxTime = Timestamp(Long.MAX_VALUE)
        // Read fresh from the system clock on every access.
        val now: Timestamp
            get() = Timestamp(System.currentTimeMillis())
    }
}
