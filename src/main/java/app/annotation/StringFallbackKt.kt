/*
 * Returns the string unless it is null or empty, in which case it returns the fallback, computed
 * only when needed. The second variant accepts a null fallback and may return null.
 */
package app.annotation

inline fun String?.ifEmpty(defaultValue: () -> String): String {
    return if (isNullOrEmpty()) defaultValue() else this
}

inline fun String?.ifEmptyOrNull(defaultValue: () -> String?): String? {
    return if (isNullOrEmpty()) defaultValue() else this
}
