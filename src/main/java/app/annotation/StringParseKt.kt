/*
 * Parses a nullable string into a number, returning a default when the string is null or does not
 * parse. The ...Or forms take a value, which is zero when omitted and comes with Java overloads.
 * The ...OrElse forms compute the default only on failure.
 */
package app.annotation

@JvmOverloads
fun String?.parseIntOr(defaultValue: Int = 0): Int {
    // For example, "12" gives 12, while "1.5", " 7" or an out-of-range "99999999999" all fall back
    // to the default.
    return this?.toIntOrNull() ?: defaultValue
}

inline fun String?.parseIntOrElse(defaultValue: () -> Int): Int {
    return this?.toIntOrNull() ?: defaultValue()
}

@JvmOverloads
fun String?.parseLongOr(defaultValue: Long = 0L): Long {
    return this?.toLongOrNull() ?: defaultValue
}

inline fun String?.parseLongOrElse(defaultValue: () -> Long): Long {
    return this?.toLongOrNull() ?: defaultValue()
}

@JvmOverloads
fun String?.parseFloatOr(defaultValue: Float = 0F): Float {
    return this?.toFloatOrNull() ?: defaultValue
}

inline fun String?.parseFloatOrElse(defaultValue: () -> Float): Float {
    return this?.toFloatOrNull() ?: defaultValue()
}

@JvmOverloads
fun String?.parseDoubleOr(defaultValue: Double = 0.0): Double {
    return this?.toDoubleOrNull() ?: defaultValue
}

inline fun String?.parseDoubleOrElse(defaultValue: () -> Double): Double {
    return this?.toDoubleOrNull() ?: defaultValue()
}
