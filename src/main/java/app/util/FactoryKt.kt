/*
 * Builds an ObservableProperty for id starting at null, unchecked-cast to type T.
 */
package app.util

fun <T> create(id: Int): ObservableProperty<T> {
    @Suppress("UNCHECKED_CAST") return ObservableProperty<T?>(id, null) as ObservableProperty<T>
}
