/*
 * Provides a generic property delegate for a BaseObservable that stores any value and notifies
 * observers of id on writes that pass the equality check.
 */
package app.util

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

/**
 * @param notifyEqualValues 如果为false，则当且仅当设置的新值与原始值不一致时会触发通知。否则，始终通知。
 */
class ObservableProperty<T>(
    @JvmField val id: Int,
    @JvmField var value: T,
    private val notifyEqualValues: Boolean = false
) {
    constructor(id: Int, value: T) : this(id, value, false)

    operator fun getValue(thisRef: BaseObservable, property: KProperty<*>): T = value

    operator fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: T) {
        // != calls equals, so a new but equal object is skipped when the flag is false. Null
        // values compare without error.
        if (notifyEqualValues || this.value != value) {
            this.value = value
            thisRef.notifyPropertyChanged(id)
        }
    }
}
