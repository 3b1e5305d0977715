/*
 * Keeps a RecyclerView adapter's items in a list that is replaced through diffing: submitList
 * diffs a snapshot of the current items against the new list before swapping contents, then
 * dispatches the changes so only affected rows are notified. It must run on the main thread.
 */
package app.view.adapter

import androidx.annotation.MainThread
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<T>()

    override fun getItemCount(): Int {
        return getExternalItemCount().takeIf { it != RecyclerView.NO_POSITION } ?: items.size
    }

    fun getExternalItemCount(): Int {
        // NO_POSITION makes getItemCount fall back to the list size.
        return RecyclerView.NO_POSITION
    }

    fun getItems(): List<T> {
        return items
    }

    @MainThread
    fun submitList(list: List<T>, diffCallback: DiffUtil.ItemCallback<T>) {
        val diffResult = diffCallback.calculateDiff(items.toList(), list)
        clear()
        items.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }

    open fun clear() {
        items.clear()
    }
}
