/*
 * Factory that returns an ActivityBinding for the given layout, typed only as ActivityBinder.
 */
package app.binding

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

fun <T : ViewDataBinding> createBinding(@LayoutRes layoutRes: Int): ActivityBinder<T> {
    return ActivityBinding(layoutRes)
}
