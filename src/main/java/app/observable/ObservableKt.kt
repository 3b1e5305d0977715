package app.observable

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * @param initialValue initial value
 * @param notifyOnlyIfChanged whether to notify only if value changed or not, true by default
 */
fun <T> observable(
        initialValue: T? = null,
        notifyOnlyIfChanged: Boolean = true,
        onAfterChange: (T) -> Unit
) = object : ObservableProperty<T>(initialValue = initialValue as T) {

    // With notifyOnlyIfChanged, an equal but distinct object still counts as a change, while the
    // same instance is skipped.
    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T)
            = when {
        notifyOnlyIfChanged -> oldValue !== newValue // compares references
        else -> true
    }

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        // The value is already stored when this runs, so onAfterChange sees the new value through
        // the property too.
        super.afterChange(property, oldValue, newValue)
        onAfterChange(newValue)
    }
}

/**
 * @param initialValue initial value
 * @param notifyOnlyIfChanged whether to notify only if value changed or not, true by default
 */
fun <T> observableWithDefault(
        initialValue: T,
        notifyOnlyIfChanged: Boolean = true,
        fallback: (() -> T)? = null,
        onAfterChange: (T) -> Unit
) = object : ObservableProperty<T>(initialValue) {

    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T)
            = when {
        // Unlike observable, this uses equals, so an equal new value is neither stored nor
        // reported.
        notifyOnlyIfChanged -> oldValue != newValue
        else -> true
    }

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        super.afterChange(property, oldValue, newValue)
        onAfterChange(newValue)
    }

    // When fallback is set and returns non-null, its result is returned in place of the stored
    // value on every read.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return when (fallback) {
            null -> super.getValue(thisRef, property)
            else -> fallback() ?: super.getValue(thisRef, property)
        }
    }
}
