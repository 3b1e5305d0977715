/*
 * Float helpers: unit formatting above a threshold, null-to-zero defaults, and decimal truncation
 * or upward rounding returned as Double.
 */
package app.rx.schedulers

import java.math.BigDecimal
import java.math.RoundingMode

fun Float.formatUnit(
    decimal: Int,
    unitString: String,
    startFormatNum: Int,
    unitNum: Int
): String {
    // Example: 12345f with decimal 1, unit "w", start 10000 and unit 10000 formats 1.2345 as
    // "1.2w"; 9999f stays "9999.0".
    return if (this >= startFormatNum) {
        String.format("%.${decimal}f${unitString}", this / unitNum)
    } else {
        this.toString()
    }
}

fun Float?.orDefault(default: Float): Float = this ?: default

fun Float?.orZero() = this.orDefault(0F)

/**
 * 向下截断
 */
fun Float?.truncate(scale: Int): Double {
    // Float.toString gives the short form, so 0.1f is scaled as 0.1, not its binary expansion.
    return BigDecimal(orZero().toString()).setScale(scale, RoundingMode.DOWN).toDouble()
}

/**
 * 向上取值
 */
fun Float?.roundUp(scale: Int): Double {
    return BigDecimal(orZero().toString()).setScale(scale, RoundingMode.UP).toDouble()
}
