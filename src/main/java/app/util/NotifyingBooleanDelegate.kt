/*
 * Delegate for a Boolean property of a BaseObservable. Reads return the stored value. Writes store
 * the value and call notifyPropertyChanged with propertyId.
 */
package app.util

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

class NotifyingBooleanDelegate(
    @JvmField val propertyId: Int,
    @JvmField var value: Boolean = false,
    private val notifyOnEqual: Boolean = false
)
{
    constructor(propertyId: Int, value: Boolean = false) : this(propertyId, value, false)

    operator fun getValue(thisRef: BaseObservable, property: KProperty<*>) = value

    operator fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: Boolean)
    {
        // E.g. if value is true and true is set again, it returns with no notification. With
        // notifyOnEqual it notifies again.
        if (!notifyOnEqual && this.value == value)
        {
            return
        }
        this.value = value
        thisRef.notifyPropertyChanged(propertyId)
    }
}
