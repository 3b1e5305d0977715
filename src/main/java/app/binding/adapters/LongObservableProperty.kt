/*
 * Delegates a Long property of a BaseObservable; the getter returns the stored field and the
 * setter notifies data binding with id on change.
 */
package app.binding.adapters

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

/**
 * 可观测可委托Long属性。值改变时以id触发通知
 */
class LongObservableProperty(
    @JvmField val id: Int,
    @JvmField var value: Long = 0L,
    private val notifyEqualValues: Boolean = false
) {
    constructor(id: Int, value: Long = 0L) : this(id, value, false)

    operator fun getValue(thisRef: BaseObservable, property: KProperty<*>): Long {
        return value
    }

    operator fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: Long) {
        // Equal values are ignored unless notifyEqualValues forces a notification on every
        // assignment.
        if (notifyEqualValues || this.value != value) {
            this.value = value
            thisRef.notifyPropertyChanged(id)
        }
    }
}
