/*
 * Adds a query parameter only for non-null values, and treats null or Uri.EMPTY as empty.
 */
package app.annotation

import android.net.Uri

fun Uri.Builder.appendQueryIfNotNull(key: String, value: Any?): Uri.Builder {
    value?.toString()?.let {
        appendQueryParameter(key, it)
    }
    return this
}

fun Uri?.isEmptyUri(): Boolean = this == null || this == Uri.EMPTY
