/*
 * Int helpers: unit formatting above a threshold and null-to-value defaults.
 */
package app.rx.schedulers

fun Int.formatUnit(
    decimal: Int,
    unitString: String,
    startFormatNum: Int,
    unitNum: Int
): String {
    return if (this >= startFormatNum) {
        // Float division keeps the fraction: 12345 / 10000 gives 1.2345 rather than 1.
        String.format("%.${decimal}f${unitString}", this.toFloat() / unitNum)
    } else {
        this.toString()
    }
}

fun Int?.orDefault(default: Int): Int = this ?: default

fun Int?.orZero() = this.orDefault(0)
