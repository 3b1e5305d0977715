/*
 * Binding adapters that receive the previous and new attribute values, so each change detaches the
 * old touch helper, decoration or scroll listener before attaching the new one.
 */
package app.binding.adapters

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * item 滑动拖动 @{itemTouchHelper}
 */
@BindingAdapter("itemTouchHelper")
fun RecyclerView.attachItemTouchHelper(
    oldValue: ItemTouchHelper?,
    newValue: ItemTouchHelper?,
) {
    // Detaching first stops a replaced helper from still handling swipes and drags on this list.
    oldValue?.attachToRecyclerView(null)
    newValue?.attachToRecyclerView(this)
}

/**
 * 子项间隔 @{itemDecoration}
 */
@BindingAdapter("itemDecoration")
fun RecyclerView.setItemDecoration(
    oldDecoration: RecyclerView.ItemDecoration?,
    newDecoration: RecyclerView.ItemDecoration?,
) {
    // Skips identical decorations so the same one is not removed and added again.
    if (oldDecoration == newDecoration) return
    oldDecoration?.let { removeItemDecoration(it) }
    newDecoration?.let { addItemDecoration(it) }
}

/**
 * 滑动状态监听  @{onScroll}
 */
@BindingAdapter("onScroll")
fun RecyclerView.setOnScrollListener(
    oldValue: RecyclerView.OnScrollListener?,
    newValue: RecyclerView.OnScrollListener?,
) {
    if (oldValue != null) {
        removeOnScrollListener(oldValue)
    }
    if (newValue != null) {
        addOnScrollListener(newValue)
    }
}
