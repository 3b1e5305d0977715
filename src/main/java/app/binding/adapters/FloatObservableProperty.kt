/*
 * Delegates a Float property of a BaseObservable, calling notifyPropertyChanged with id whenever a
 * set changes the stored value.
 */
package app.binding.adapters

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

/**
 * 可观测可委托Float属性。值改变时以id触发通知
 */
class FloatObservableProperty(
    @JvmField val id: Int,
    @JvmField var value: Float = 0f,
    private val notifyEqualValues: Boolean = false
) {
    constructor(id: Int, value: Float = 0f) : this(id, value, false)

    operator fun getValue(thisRef: BaseObservable, property: KProperty<*>): Float {
        return value
    }

    operator fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: Float) {
        // Assigning Float.NaN always notifies and switching between 0f and -0f never does, unless
        // notifyEqualValues is true.
        if (notifyEqualValues || this.value != value) {
            this.value = value
            thisRef.notifyPropertyChanged(id)
        }
    }
}
