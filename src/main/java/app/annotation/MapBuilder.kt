/*
 * Wraps a mutable map so a builder lambda can write entries as key.putEntry(value). A repeated key
 * replaces the earlier value.
 */
package app.annotation

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
@JvmInline
value class MapBuilder<K, V>(val map: MutableMap<K, V>) {

    fun K.putEntry(value: V) {
        map[this] = value
    }

}
