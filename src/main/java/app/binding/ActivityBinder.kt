package app.binding

import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding

/**
 * Implementations keep one binding at a time; get and getOrNull read whichever one was bound last.
 */
interface ActivityBinder<T : ViewDataBinding> : BindingHost<T> {
    /**
     * Sets the binding's layout as content view of the activity, then runs init on it
     */
    fun bind(activity: ComponentActivity, init: (T) -> Unit)

    /**
     * Calls bind(activity, init) and attaches an ObserverWrapper
     * to the activity that clears the binding, calling onClear
     */
    fun ComponentActivity.inflate(onClear: ((T) -> Unit)? = null, init: (T) -> Unit)
}
