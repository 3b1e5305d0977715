/*
 * Null-safe defaults for nullable Booleans: null becomes false or true.
 */
package app.rx.schedulers

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orTrue(): Boolean = this ?: true
