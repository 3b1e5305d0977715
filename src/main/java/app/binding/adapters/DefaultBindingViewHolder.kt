package app.binding.adapters

import androidx.databinding.ViewDataBinding

/**
 * 默认 binding viewHolder
 */
class DefaultBindingViewHolder(binding: ViewDataBinding) : BindingViewHolder<ViewDataBinding>(binding)
