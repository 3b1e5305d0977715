/*
 * Nullable Double helpers where null reads as zero; truncate and roundUp scale the decimal string
 * form, so 1.239 at scale 2 gives 1.23 and 1.24.
 */
package app.rx.schedulers

import java.math.BigDecimal
import java.math.RoundingMode

fun Double?.orDefault(default: Double): Double = this ?: default

fun Double?.orZero() = this.orDefault(0.0)

/**
 * 向下截断
 */
fun Double?.truncate(scale: Int): Double {
    // DOWN cuts toward zero, so -1.239 becomes -1.23.
    return BigDecimal(orZero().toString()).setScale(scale, RoundingMode.DOWN).toDouble()
}

/**
 * 向上取值
 */
fun Double?.roundUp(scale: Int): Double {
    return BigDecimal(orZero().toString()).setScale(scale, RoundingMode.UP).toDouble()
}
