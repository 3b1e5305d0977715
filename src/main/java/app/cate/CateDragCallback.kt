/*
 * Lets the user reorder picked categories by dragging them in a RecyclerView, and keeps the
 * adapter's data list in the same order as the rows on screen. ItemTouchHelper calls onMove at
 * each step of a drag and uses getMovementFlags to decide which directions are allowed.
 * onSelectedChanged enlarges the row being held, and clearView restores its size.
 */
package app.cate

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.ProgramCateEditBinding
import fm.qingting.islands.net.bean.ProgramCateBean
import java.util.Collections

class CateDragCallback(val adapter: BaseDataBindingAdapter<ProgramCateBean, ProgramCateEditBinding>) :
        ItemTouchHelper.Callback() {
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // Moves the item by swapping neighbours one at a time, so the other items keep their
        // relative order. Moving from 1 to 4 swaps (1,2), (2,3) and (3,4), which leaves the old
        // items 2 to 4 at positions 1 to 3.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(adapter.data, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(adapter.data, i, i - 1)
            }
        }
        // Runs after the data list is reordered, so the animated move on screen matches the list.
        adapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    /**
     * A long press on a picked category starts the drag; nothing else starts one.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // All four directions let a row be dragged toward neighbours on any side. A swipe flag of
        // 0 allows no swipe direction, so onSwiped has nothing to handle.
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // ItemTouchHelper passes a null viewHolder when the drag ends, so the scale-up only runs
        // for a row that has just been picked up; clearView undoes it.
        viewHolder?.itemView?.apply {
            scaleX = 1.1f
            scaleY = 1.1f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.apply {
            scaleX = 1f
            scaleY = 1f
        }
    }


}
