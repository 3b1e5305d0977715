/*
 * Drives long-press drag reordering of the play list by editing the adapter's backing list
 * directly. Each onMove step swaps neighbouring entries and then tells the adapter that the item
 * moved. While PlayerManager reports playing, the first row is pinned: it cannot be dragged, and
 * no move may land on it. A move that touches row 0 asks PlayerManager to refresh its current
 * program. The new order is persisted once, in clearView, when the drag ends.
 */
package app.playlist

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.player.PlayerManager
import app.util.ScreenUtils
import java.util.Collections

class ItemTouchCallback(val adapter: PlayListAdapter) : ItemTouchHelper.Callback() {

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition

        // While playing, any move into or out of row 0 is refused, so the entry at the top stays
        // there.
        if (PlayerManager.playing) {
            if (fromPosition == 0 || toPosition == 0) {
                return false
            }
        }

        // Adjacent swaps shift every row in between by one. For example, moving 1 to 3 swaps (1,2)
        // and then (2,3), which leaves the old row 1 at 3 and moves rows 2 and 3 up to 1 and 2.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(adapter.data, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(adapter.data, i, i - 1)
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition)

        // When row 0 has changed, the player is asked to refresh its current program.
        if (fromPosition == 0 || toPosition == 0) {
            PlayerManager.refreshCurrentProgram()
        }
        return true
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // This mirrors the check in onMove: while playing, the holder at position 0 gets no drag
        // flags, so it cannot be picked up at all.
        val dragFlags = if (PlayerManager.playing) {
            if (viewHolder.bindingAdapterPosition == 0) {
                0
            } else ItemTouchHelper.UP or ItemTouchHelper.DOWN
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        val swipeFlags = 0

        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (viewHolder != null) {
            //拖动时的阴影
            ViewCompat.setTranslationZ(viewHolder.itemView, ScreenUtils.dpToPx(5f).toFloat())
        }
    }

    /**
     * onMove runs once per step, so persisting here saves once per drag rather than once per step.
     * The Z translation set in onSelectedChanged is also reset here.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        ViewCompat.setTranslationZ(viewHolder.itemView, 0f)
        PlayerManager.persistPlayList()
    }

}
