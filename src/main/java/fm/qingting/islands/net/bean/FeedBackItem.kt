/*
 * A feedback option with an id and a name, whose checked flag is bindable.
 */
package fm.qingting.islands.net.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.NotifyingBooleanDelegate
import fm.qingting.islands.BR

data class FeedBackItem(
        val id: Int,
        val name: String
) : BaseObservable() {
    @get:Bindable()
    var checked by NotifyingBooleanDelegate(BR.checked, false)

    /**
     * Flips checked and returns the new value: unchecked becomes checked and returns true.
     */
    fun switchCheckState() = let {
        checked = !checked
        checked
    }
}
