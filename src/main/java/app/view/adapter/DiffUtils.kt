/*
 * Turns a DiffUtil.ItemCallback into a full DiffUtil.Callback over two lists, which calculateDiff
 * then hands to DiffUtil.calculateDiff.
 */
package app.view.adapter

import androidx.recyclerview.widget.DiffUtil

fun <T> createDiffCallback(
    oldList: List<T>,
    newList: List<T>,
    callback: DiffUtil.ItemCallback<T>
): DiffUtil.Callback {
    // A mutable old list is copied so later changes to it cannot shift positions while the diff
    // runs.
    val snapshotOldList = if (oldList is MutableList) oldList.toList() else oldList
    return object : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return snapshotOldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = snapshotOldList.getOrNull(oldItemPosition)
            val newItem = newList.getOrNull(newItemPosition)
            // getOrNull guards out-of-range positions, and a null on either side makes the items
            // unequal without consulting the callback.
            return (oldItem != null && newItem != null) && callback.areItemsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = snapshotOldList.getOrNull(oldItemPosition)
            val newItem = newList.getOrNull(newItemPosition)
            return (oldItem != null && newItem != null) && callback.areContentsTheSame(oldItem, newItem)
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // This indexes directly and requires non-null items at both positions.
            return callback.getChangePayload(snapshotOldList[oldItemPosition]!!, newList[newItemPosition]!!)
        }
    }
}

fun <T> DiffUtil.ItemCallback<T>.calculateDiff(oldList: List<T>, newList: List<T>): DiffUtil.DiffResult {
    return DiffUtil.calculateDiff(createDiffCallback(oldList, newList, this))
}
