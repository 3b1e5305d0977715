/*
 * Inflates a fragment's data-binding layout, stores the binding in a holder and returns its root
 * view. inflateInFragment runs init on the new binding and then attaches an observer on the
 * fragment's viewLifecycleOwner. That observer's callback clears the held binding and passes it to
 * onClear.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import fm.qingtingx.databinding.ObserverWrapper

class FragmentBinding<T : ViewDataBinding>(@LayoutRes private val layoutRes: Int) : FragmentBinder<T> {
    private val cache = Holder<T>()
    private val holder = Holder<T>()

    override fun clear(clear: (T) -> Unit) = holder.clear(clear)

    override fun get(): T = holder.get()

    override fun getOrNull(): T? = holder.getOrNull()

    override fun inflate(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean,
            block: (T) -> Unit): View {

        // The binding is stored before block runs, so get() succeeds inside block and inside the
        // observer setup of inflateInFragment. root and attachToRoot pass straight to
        // DataBindingUtil.
        return DataBindingUtil.inflate<T>(inflater, layoutRes, root, attachToRoot).let {
            holder.set(it)
            block(it)
            it.root
        }
    }

    override fun Fragment.inflateInFragment(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean,
            onClear: ((T) -> Unit)?,
            init: (T) -> Unit) : View {
        return inflate(inflater, root, attachToRoot) {
            init(it)
            ObserverWrapper(viewLifecycleOwner) {
                clear {
                    onClear?.invoke(it)
                }
            }.attach()
        }
    }
}
