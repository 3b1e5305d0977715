package app.text

/**
 * Returns the string if it is not null
 * or the result of calling [fallbackValue] function if the string is null.
 */
inline fun String?.orElse(fallbackValue: () -> String): String = this ?: fallbackValue()

/**
 * Returns `null` if this string is null or empty or `this` reference otherwise.
 */
inline fun String?.nullIfEmpty(): String? =
        when {
            // An empty string maps to null; a blank string such as " " is returned unchanged.
            this != null && length > 0 -> this
            else -> null
        }


inline fun String?.orDefault(fallbackValue: String): String = this ?: fallbackValue

inline fun String?.orEmpty(): String = this ?: ""
