package app.time

@JvmInline
value class TimeLength(
    val millis: Long
) : Comparable<TimeLength> {

    /**
     *
     * Compares this object with the specified object for order. Returns zero if this object is equal
     * to the specified [other] object, a negative number if it's less than [other], or a positive number
     * if it's greater than [other].
     */
    override fun compareTo(other: TimeLength): Int {
        return millis.compareTo(other.millis)
    }

    val millisRaw: Long
        get() = millis

    /**
     * Uses Kotlin's truncating remainder, so a negative length gives a negative result. A zero
     * divider throws ArithmeticException.
     */
    operator fun rem(divider: TimeLength): TimeLength = TimeLength(millis % divider.millis)

    operator fun rem(divider: Long): TimeLength = TimeLength(millis % divider)

    /**
     * Multiplication is unchecked and wraps on overflow.
     */
    operator fun times(times: Int): TimeLength = TimeLength(millis * times)

    operator fun times(times: Long): TimeLength = TimeLength(millis * times)

    operator fun unaryMinus(): TimeLength = TimeLength(-millis)

    /** Returns how many times [divider] fits into this length. */
    operator fun div(divider: TimeLength): Long = millis / divider.millis

    operator fun div(divider: Long): TimeLength = TimeLength(millis / divider)

    operator fun plus(other: TimeLength): TimeLength = TimeLength(millis + other.millis)

    operator fun minus(other: TimeLength): TimeLength = TimeLength(millis - other.millis)

    val inDays: Long
        get() = this / day

    val inHours: Long
        get() = this / hour

    val inMinutes: Long
        get() = this / minute

    val inSeconds: Long
        get() = this / second

    /** Whole hours left over after the whole days. */
    val hoursPart: Long
        get() = (this % day) / hour

    /** Whole minutes left over after the whole hours. */
    val minutesPart: Long
        get() = (this % hour) / minute

    /** Whole seconds left over after the whole minutes. */
    val secondsPart: Long
        get() = (this % minute) / second

    /** Milliseconds left over after the whole seconds. */
    val millisPart: Long
        get() = (this % second) / oneMillisecond

    companion object {
        val zero = TimeLength(0)

        val oneMillisecond = TimeLength(1)

        val second = TimeLength(1_000)
        val minute = TimeLength(60_000)
        val hour = TimeLength(3_600_000)
        val day = TimeLength(86_400_000)
    }
}
