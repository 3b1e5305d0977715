/*
 * Creates an object delegate for a nullable type that starts as null.
 */
package app.binding.adapters

fun <T> observableObject(id: Int): ObjectObservableProperty<T?> {
    return ObjectObservableProperty<T?>(id, null)
}
