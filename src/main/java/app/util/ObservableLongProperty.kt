/*
 * Provides a Long property delegate for a BaseObservable. Each write that passes the check stores
 * the value and notifies observers of id.
 */
package app.util

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

/**
 * @param notifyEqualValues 如果为false，则当且仅当设置的新值与原始值不一致时会触发通知。否则，始终通知。
 */
class ObservableLongProperty(
    @JvmField val id: Int,
    @JvmField var value: Long = 0L,
    private val notifyEqualValues: Boolean = false,
) {
    constructor(id: Int, value: Long = 0L) : this(id, value, false)

    operator fun getValue(thisRef: BaseObservable, property: KProperty<*>): Long = value

    operator fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: Long) {
        // Because id is the binding field id, only observers of that single field are refreshed,
        // not every property of thisRef.
        if (notifyEqualValues || this.value != value) {
            this.value = value
            thisRef.notifyPropertyChanged(id)
        }
    }
}
