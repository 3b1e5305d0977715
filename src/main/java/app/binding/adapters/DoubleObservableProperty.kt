/*
 * Delegates a Double property of a BaseObservable, calling notifyPropertyChanged with id whenever
 * a set changes the stored value.
 */
package app.binding.adapters

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

/**
 * 可观测可委托Double属性。值改变时以id触发通知
 */
class DoubleObservableProperty(
    @JvmField val id: Int,
    @JvmField var value: Double = 0.0,
    private val notifyEqualValues: Boolean = false
) {
    constructor(id: Int, value: Double = 0.0) : this(id, value, false)

    operator fun getValue(thisRef: BaseObservable, property: KProperty<*>): Double {
        return value
    }

    operator fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: Double) {
        // IEEE comparison applies: NaN never equals itself, so setting NaN always notifies, while
        // 0.0 and -0.0 count as equal.
        if (notifyEqualValues || this.value != value) {
            this.value = value
            thisRef.notifyPropertyChanged(id)
        }
    }
}
