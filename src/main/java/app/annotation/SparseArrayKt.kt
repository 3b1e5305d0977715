/*
 * Kotlin helpers for LongSparseArray and SparseArrayCompat, written as matching pairs with the
 * same bodies. They copy values, iterate with index and key, fill in a missing value, bulk-put
 * from a Map, and support this[key] = value. They also offer a read-only list view of the values
 * that reflects later changes to the array.
 */
package app.annotation

import androidx.collection.LongSparseArray
import androidx.collection.SparseArrayCompat

fun <T> LongSparseArray<T>.copyValues(): ArrayList<T> {

    val values = ArrayList<T>()

    // Values are read by position, so the list follows the array's ascending key order.
    repeat(size()) { index ->
        values.add(valueAt(index))
    }

    return values

}

fun <T> SparseArrayCompat<T>.copyValues(): ArrayList<T> {

    val values = ArrayList<T>()

    repeat(size()) { index ->
        values.add(valueAt(index))
    }

    return values

}

fun <T> LongSparseArray<T>.forEach(action: (index: Int, key: Long, value: T) -> Unit) {

    // The action gets the position, the key and the value. Each action runs before the next index
    // is read.
    repeat(size()) { index -> action(index, keyAt(index), valueAt(index)) }

}

fun <T> SparseArrayCompat<T>.forEach(action: (index: Int, key: Int, value: T) -> Unit) {

    repeat(size()) { index -> action(index, keyAt(index), valueAt(index)) }

}

inline fun <T> LongSparseArray<T>.getOrPut(key: Long, defaultValue: () -> T): T {
    // get returns null both for a missing key and for a stored null. Either way, defaultValue's
    // result is stored and returned.
    val v = get(key)
    return if (v == null) {
        defaultValue().also { this[key] = it }
    } else v
}

inline fun <T> SparseArrayCompat<T>.getOrPut(key: Int, defaultValue: () -> T): T {
    val v = get(key)
    return if (v == null) {
        defaultValue().also { this[key] = it }
    } else v
}

inline fun <T> LongSparseArray<T>.putAll(from: Map<Long, T>) {
    // Keys already present are overwritten by the map's values.
    from.entries.forEach { (key, value) -> this[key] = value }
}

inline fun <T> SparseArrayCompat<T>.putAll(from: Map<Int, T>) {
    from.entries.forEach { (key, value) -> this[key] = value }
}

/**
 * Lets callers write array[key] = value, which the getOrPut and putAll helpers above rely on.
 */
inline operator fun <T> LongSparseArray<T>.set(key: Long, value: T) {
    put(key, value)
}

inline operator fun <T> SparseArrayCompat<T>.set(key: Int, value: T) {
    put(key, value)
}

fun <T> LongSparseArray<T>.values(): List<T> {
    // The view holds no copy. Size and elements are read from the array on every call, so later
    // puts and removes show through.
    return object : AbstractList<T>() {
        override val size: Int
            get() = this@values.size()

        override fun contains(element: T): Boolean {
            // contains and indexOf are linear scans through the array's indexOfValue.
            return this@values.indexOfValue(element) >= 0
        }

        override fun get(index: Int): T {
            return this@values.valueAt(index)
        }

        override fun indexOf(element: T): Int {
            // Any negative result becomes -1, as List.indexOf requires.
            val index = this@values.indexOfValue(element)
            return if (index >= 0) {
                index
            } else {
                -1
            }
        }
    }
}

fun <T> SparseArrayCompat<T>.values(): List<T> {
    return object : AbstractList<T>() {
        override val size: Int
            get() = this@values.size()

        override fun contains(element: T): Boolean {
            return this@values.indexOfValue(element) >= 0
        }

        override fun get(index: Int): T {
            return this@values.valueAt(index)
        }

        override fun indexOf(element: T): Int {
            val index = this@values.indexOfValue(element)
            return if (index >= 0) {
                index
            } else {
                -1
            }
        }
    }
}
