/*
 * Delegates a property of any type on a BaseObservable and notifies data binding with id when a
 * set changes it.
 */
package app.binding.adapters

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

/**
 * 可观测可委托Object属性。值改变时以id触发通知
 */
class ObjectObservableProperty<T>(
    @JvmField val id: Int,
    @JvmField var value: T,
    private val notifyEqualValues: Boolean = false
) {
    constructor(id: Int, value: T) : this(id, value, false)

    operator fun getValue(thisRef: BaseObservable, property: KProperty<*>): T {
        return value
    }

    operator fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: T) {
        // Compares with equals, so a new list with the same contents counts as unchanged and sends
        // nothing.
        if (notifyEqualValues || this.value != value) {
            this.value = value
            thisRef.notifyPropertyChanged(id)
        }
    }
}
