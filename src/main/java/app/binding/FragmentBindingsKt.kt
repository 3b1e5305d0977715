/*
 * Factory that returns a FragmentBinding for the given layout, exposed only as FragmentBinder.
 */
package app.binding

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

fun <T : ViewDataBinding> createFragmentBinding(@LayoutRes layoutRes: Int): FragmentBinder<T> {
    return FragmentBinding(layoutRes)
}
