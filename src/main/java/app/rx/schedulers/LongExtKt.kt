/*
 * Null-safe defaults for nullable Longs, with zero as the common case.
 */
package app.rx.schedulers

fun Long?.orDefault(default: Long): Long = this ?: default

fun Long?.orZero() = this.orDefault(0)
