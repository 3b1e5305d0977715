package app.binding.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 占位用的viewHolder
 */
class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
