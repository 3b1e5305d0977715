/*
 * Provides an Int property delegate for a BaseObservable that notifies binding observers with id
 * when a write changes the value.
 */
package app.util

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

/**
 * @param notifyEqualValues 如果为false，则当且仅当设置的新值与原始值不一致时会触发通知。否则，始终通知。
 */
class ObservableIntProperty(@JvmField val id: Int, @JvmField var value: Int = 0, private val notifyEqualValues: Boolean = false) {
    constructor(id: Int, value: Int = 0) : this(id, value, false)

    operator fun getValue(thisRef: BaseObservable, property: KProperty<*>): Int = value

    operator fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: Int) {
        // For example, with a stored value of 3 and the flag false, setting 3 skips both the store
        // and the notify. With the flag true, it stores and notifies.
        if (notifyEqualValues || this.value != value) {
            this.value = value
            thisRef.notifyPropertyChanged(id)
        }
    }
}
