/*
 * Provides a Float property delegate for a BaseObservable. Reads return the stored value. Writes
 * store the value and call notifyPropertyChanged with id.
 */
package app.util

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

/**
 * @param notifyEqualValues 如果为false，则当且仅当设置的新值与原始值不一致时会触发通知。否则，始终通知。
 */
class ObservableFloatProperty(
    @JvmField val id: Int,
    @JvmField var value: Float = 0F,
    private val notifyEqualValues: Boolean = false
) {
    constructor(id: Int, value: Float = 0F) : this(id, value, false)

    operator fun getValue(thisRef: BaseObservable, property: KProperty<*>): Float = value

    operator fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: Float) {
        // NaN never equals itself, so writing NaN notifies on every write even when
        // notifyEqualValues is false.
        if (notifyEqualValues || this.value != value) {
            this.value = value
            thisRef.notifyPropertyChanged(id)
        }
    }
}
