package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * One binder keeps only the latest inflated binding, so inflating again replaces the one get()
 * returns.
 */
interface FragmentBinder<T : ViewDataBinding> : BindingHost<T> {
    /**
     * Inflates the binding of layoutRes, runs block on it and returns its root view
     */
    fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean, block: (T) -> Unit): View

    /**
     * Inflates the binding, runs init and attaches an ObserverWrapper to the
     * fragment's view lifecycle owner that clears the binding, calling onClear
     */
    fun Fragment.inflateInFragment(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean = false,
            onClear: ((T) -> Unit)? = null,
            init: (T) -> Unit): View
}
