/*
 * Callback pair that bindItemViews uses: createView builds a child view, and bindView fills it for
 * one item and position.
 */
package app.binding.adapters

import android.view.View
import android.view.ViewGroup

interface ItemViewHandler<T> {
    fun createView(viewGroup: ViewGroup): View
    fun bindView(view: View, item: T, position: Int)
}
