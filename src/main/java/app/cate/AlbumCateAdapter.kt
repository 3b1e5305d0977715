/*
 * Styles a vertical category list in which the selected row is enlarged and bold, its two
 * neighbours get connecting backgrounds, and an invisible footer row is added when all rows fit in
 * the list. The footer decision needs the list height, which convert reads from the RecyclerView
 * on the first bind, and the data count. Changing either the selection, the height or the data
 * recomputes the affected state.
 */
package app.cate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.ItemCateBinding
import app.util.setTextBold
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.islands.R
import fm.qingting.islands.net.bean.AlbumCate

class AlbumCateAdapter(context: Context) : BaseDataBindingAdapter<AlbumCate, ItemCateBinding>(R.layout.item_cate) {

    /**
     * Height of one row in pixels, used to estimate whether all rows fit.
     */
    val itemHeight = context.resources.getDimension(R.dimen.tab_cate_item_height)

    /**
     * Every row is redrawn, not just two, because the rows directly above and below the selection
     * also change background.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Stays 0 until convert reads a nonzero RecyclerView height; setting it re-evaluates the
     * footer.
     */
    var listHeight = 0
        set(value) {
            field = value
            updateFootView()
        }

    // whether the items together are taller than the list
    private var overflow: Boolean = false

    /**
     * Inflated once, on first use, against the RecyclerView without attaching; starts invisible
     * and is shown only while the last row is selected.
     */
    private val footView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_cate_foot, recyclerView, false).apply {
            visibility = View.INVISIBLE
        }
    }

    /**
     * Waits until both the list height and the data are known. Example: with 5 rows of 56px in a
     * 300px list, 280 is not more than 300, so the footer is added. With 6 rows, 336 exceeds 300
     * and any footer is removed.
     */
    private fun updateFootView() {
        if (listHeight == 0) {
            return
        }
        if (data.isEmpty()) {
            return
        }
        overflow = data.size * itemHeight > listHeight

        if (overflow) {
            removeAllFooterView()
        } else {
            footView.visibility = View.INVISIBLE
            if (!hasFooterLayout()) {
                // Adding is deferred with post because this can run from convert, and changing the
                // adapter's items in the middle of a bind is avoided. The hasFooterLayout check
                // guards against adding the same view twice.
                recyclerView.post {
                    addFooterView(footView)
                }
            }
        }
    }

    override fun convert(binding: ItemCateBinding, item: AlbumCate, holder: BaseViewHolder) {
        if (listHeight == 0) {
            // If the RecyclerView is not laid out yet, this stays 0 and is retried on the next
            // bind.
            listHeight = recyclerView.height
        }
        val index = holder.adapterPosition
        binding.tvCateName.text = item.name
        if (selectedPosition == index) {
            binding.tvCateName.apply {
                textSize = 16f
                maxEms = 2
                setTextBold(true)
            }
            binding.groupCateDecorate.visibility = View.VISIBLE
            binding.root.setBackgroundResource(
                when (index) {
                    0 -> R.drawable.shape_bg_cate_selected_top
                    data.size - 1 -> if (overflow) R.drawable.shape_bg_cate_selected_bottom else R.drawable.shape_bg_cate_selected_normal
                    else -> R.drawable.shape_bg_cate_selected_normal
                }
            )
            if (!overflow) {
                // Footer visibility follows the selection only when the footer exists, that is,
                // when the rows do not overflow.
                footView.visibility = if (index == data.size - 1) View.VISIBLE else View.INVISIBLE
            }
        } else {
            binding.tvCateName.apply {
                textSize = 14f
                maxEms = 4
                setTextBold(false)
            }
            binding.groupCateDecorate.visibility = View.GONE
            binding.root.setBackgroundResource(
                when (index) {
                    // With selectedPosition 0, the value -1 matches no row, so only the row below
                    // gets a neighbour shape. A resource of 0 clears the background.
                    selectedPosition - 1 -> R.drawable.shape_bg_cate_selected_last
                    selectedPosition + 1 -> R.drawable.shape_bg_cate_selected_next
                    else -> 0
                }
            )
        }
    }

    override fun setNewInstance(newData: MutableList<AlbumCate>?) {
        super.setNewInstance(newData)
        // Cleared before recomputing so that the old data's result is not used during the next
        // binds.
        overflow = false
        updateFootView()
    }
}
