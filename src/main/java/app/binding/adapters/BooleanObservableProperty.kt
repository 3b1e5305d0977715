/*
 * Delegates a Boolean property of a BaseObservable, keeping the value in a field and calling
 * notifyPropertyChanged with id when it changes.
 */
package app.binding.adapters

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

/**
 * 可观测可委托Boolean属性。值改变时以id触发通知
 */
class BooleanObservableProperty(
    @JvmField val id: Int,
    @JvmField var value: Boolean = false,
    private val notifyEqualValues: Boolean = false
) {
    constructor(id: Int, value: Boolean = false) : this(id, value, false)

    operator fun getValue(thisRef: BaseObservable, property: KProperty<*>): Boolean {
        return value
    }

    operator fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: Boolean) {
        // Setting true twice notifies once, unless notifyEqualValues makes every assignment
        // notify.
        if (notifyEqualValues || this.value != value) {
            this.value = value
            thisRef.notifyPropertyChanged(id)
        }
    }
}
