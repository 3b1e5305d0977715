/*
 * Shortcut to the Context of the holder's item view.
 */
package app.view.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context
