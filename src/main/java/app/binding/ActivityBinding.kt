/*
 * Sets an activity's data-binding layout as its content view and keeps the binding in a holder.
 * Clearing that binding is tied to an observer attached to the activity. bind stores the binding
 * before init runs, so get() already works inside init.
 */
package app.binding

import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import fm.qingtingx.databinding.ObserverWrapper

class ActivityBinding<T : ViewDataBinding>(@LayoutRes private val layoutRes: Int) : ActivityBinder<T> {
    private val holder = Holder<T>()

    override fun bind(activity: ComponentActivity, init: (T) -> Unit) {
        DataBindingUtil.setContentView<T>(activity, layoutRes).let {
            holder.set(it)
            init(it)
        }
    }

    override fun clear(clear: (T) -> Unit) = holder.clear(clear)

    override fun get(): T = holder.get()

    override fun getOrNull(): T? = holder.getOrNull()

    override fun ComponentActivity.inflate(onClear: ((T) -> Unit)?, init: (T) -> Unit) {
        bind(this, init)
        // The callback clears the held binding and hands it to onClear; it is attached only after
        // bind has stored the binding.
        ObserverWrapper(this) {
            clear {
                onClear?.invoke(it)
            }
        }.attach()
    }
}
