/*
 * Sets up a RecyclerView from binding attributes, choosing a layout manager and creating or
 * reusing a BindingRecyclerAdapter that gets the items.
 */
package app.binding.adapters

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @attr layoutId 子布局id
 * @attr brId 子布局绑定索引
 * @attr items 子项数据集
 */
@Suppress("UNCHECKED_CAST")
@BindingAdapter(
    value = ["layoutId", "brId", "items", "onItemClick", "layoutManager"],
    requireAll = false
)
fun <T> bindRecyclerView(
    recyclerView: RecyclerView,
    layoutId: Int,
    brId: Int,
    items: List<T>?,
    onItemClick: ((View, T, Int) -> Unit)? = null,
    tlm: RecyclerView.LayoutManager?,
) {
    // set layoutManager
    var layoutManager = tlm
    // A LinearLayoutManager is created only if neither the attribute nor the view has one; a given
    // tlm always replaces the current manager.
    if (layoutManager == null && recyclerView.layoutManager == null) {
        layoutManager = LinearLayoutManager(recyclerView.context)
    }
    if (layoutManager != null) {
        recyclerView.layoutManager = layoutManager
    }

    // With requireAll false, missing ints arrive as 0, so nothing is bound until items, layoutId
    // and brId are all set.
    if (items == null || layoutId == 0 || brId == 0) return
    // An existing adapter is reused, so later layoutId, brId or onItemClick values do not reach
    // it; only its data changes.
    val adapter = (recyclerView.adapter as BindingRecyclerAdapter<T>?) ?: run {
        val adapter = BindingRecyclerAdapter<T>(
            recyclerView.context, layoutId, brId, onItemClick
        )
        recyclerView.adapter = adapter
        adapter
    }
    adapter.setData(items)
}
