/*
 * Property delegate for a Double on a BaseObservable: reads return the stored value; writes store
 * it and call notifyPropertyChanged(propertyId), skipping equal values unless notifyEqualValues is
 * true.
 */
package app.util

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

class ObservableDoubleDelegate(
    @JvmField
    val propertyId: Int,
    @JvmField
    var value: Double = 0.0,
    private val notifyEqualValues: Boolean = false
) {
    constructor(propertyId: Int, value: Double = 0.0) : this(propertyId, value, false)

    operator fun getValue(thisRef: BaseObservable, property: KProperty<*>) = value
    operator fun setValue(thisRef: BaseObservable, property: KProperty<*>, t: Double) {
        if (!notifyEqualValues && value == t) {
            return
        }
        value = t
        thisRef.notifyPropertyChanged(propertyId)
    }
}
