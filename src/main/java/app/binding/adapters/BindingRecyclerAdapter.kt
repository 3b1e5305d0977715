/*
 * Shows a list of any item type with one data-binding layout: onCreateViewHolder inflates layoutId
 * into a BindingViewHolder, onBindViewHolder writes each item into variable brId, and setData
 * replaces the list and rebinds every row.
 */
package app.binding.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 可以绑定任意对象的RecyclerView Adapter
 * @param brId 数据使用的binding变量Id，不能缺失
 * @param layoutId 列表子项使用的布局Id，不能缺失
 * @param context 用于加载子项布局的上下文
 * @param onItemClick item项点击事件包括对应子项、数据和position
 */
class BindingRecyclerAdapter<T>(
    private val context: Context,
    private val layoutId: Int,
    private val brId: Int,
    private val onItemClick: ((View, T, Int) -> Unit)?,
) : RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>() {

    private var items: List<T> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        holder.binding.apply {
            // The item and position are captured when the row is bound, so a click reports the
            // values from that row's most recent bind.
            val item = items[position]
            setVariable(brId, item)
            // Runs the binding at once so the row shows this item before it is laid out, not on a
            // later frame.
            executePendingBindings()
            if (onItemClick != null) {
                root.setOnClickListener { view ->
                    onItemClick.invoke(view, item, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewDataBinding> {
        // attachToParent is false because the RecyclerView adds the row itself; viewType is not
        // used, so every row shares one layout.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context), layoutId, parent, false
            )
        return BindingViewHolder<ViewDataBinding>(binding)
    }

    fun setData(data: List<T>) {
        this.items = data
        notifyDataSetChanged()
    }
}
