/*
 * Base adapter for list rows built with data binding. convert takes the row's binding from the
 * holder and passes it, with the item and holder, to the subclass's three-argument convert. It
 * then flushes pending bindings so the row shows the new values at once. The adapter also lazily
 * inflates three placeholder views (a service-error view, an empty view and a network-error view),
 * exposed through primaryBinding, secondaryBinding and tertiaryBinding.
 */
package app.common.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.databinding.EmptyNetErrorBinding
import app.databinding.EmptyViewBinding
import app.databinding.LayoutEmptyViewServiceErrBinding
import app.util.layoutInflater
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import fm.qingting.base.net.QTException

abstract class BaseDataBindingAdapter<T, VB: ViewDataBinding>(
    @LayoutRes private val layoutResId: Int
): BaseQuickAdapter<T, BaseDataBindingHolder<VB>>(layoutResId) {
    private var _headerText: String? = null
    private var _footerText: String? = null

    /**
     * Copied into the empty view's tvContent only when secondaryBinding is first read, so later
     * changes do not reach a binding that already exists. footerText behaves the same way for
     * primaryBinding.
     */
    var headerText: String?
        get() = _headerText
        set(value) {
            _headerText = value
        }
    var footerText: String?
        get() = _footerText
        set(value) {
            _footerText = value
        }
    open var overlayView: View? = null

    private val footer by lazy {
        LayoutEmptyViewServiceErrBinding.inflate(context.layoutInflater()).apply {
            _footerText?.let { tvContent.text = it }
        }
    }

    private val header by lazy {
        EmptyViewBinding.inflate(context.layoutInflater()).apply {
            _headerText?.let { tvContent.text = it }
        }
    }

    private val netError by lazy {
        EmptyNetErrorBinding.inflate(context.layoutInflater())
    }

    val primaryBinding: LayoutEmptyViewServiceErrBinding
        get() = footer

    val secondaryBinding: EmptyViewBinding
        get() = header

    val tertiaryBinding: EmptyNetErrorBinding
        get() = netError

    override fun convert(holder: BaseDataBindingHolder<VB>, item: T) {
        // Fails loudly when the holder carries no data binding, rather than leaving the row
        // unbound.
        val binding = holder.dataBinding ?: throw QTException("BaseDataBindingAdapter#convert()获取binding失败")
        convert(binding, item, holder)
        binding.executePendingBindings()
    }

    abstract fun convert(binding: VB, item: T, holder: BaseViewHolder)
}
