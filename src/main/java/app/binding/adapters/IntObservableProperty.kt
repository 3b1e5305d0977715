/*
 * Delegates an Int property of a BaseObservable, keeping the value in a public field and notifying
 * data binding with id after a change.
 */
package app.binding.adapters

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

/**
 * 可观测可委托Int属性。值改变时以id触发通知
 */
class IntObservableProperty(
    @JvmField val id: Int,
    @JvmField var value: Int = 0,
    private val notifyEqualValues: Boolean = false
) {
    constructor(id: Int, value: Int = 0) : this(id, value, false)

    operator fun getValue(thisRef: BaseObservable, property: KProperty<*>): Int {
        return value
    }

    operator fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: Int) {
        // Setting 5 when 5 is stored skips the notification unless notifyEqualValues is true.
        if (notifyEqualValues || this.value != value) {
            this.value = value
            thisRef.notifyPropertyChanged(id)
        }
    }
}
