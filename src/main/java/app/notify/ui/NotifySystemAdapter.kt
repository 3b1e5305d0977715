/*
 * Binds each system message to its row by handing the SysMsgBean to the layout's data binding,
 * which handles all display.
 */
package app.notify.ui

import app.common.adapter.BaseDataBindingAdapter
import app.databinding.ItemNotifySystemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.islands.net.bean.SysMsgBean

class NotifySystemAdapter(layoutId: Int) : BaseDataBindingAdapter<SysMsgBean, ItemNotifySystemBinding>(layoutId) {

    override fun convert(binding: ItemNotifySystemBinding, item: SysMsgBean, holder: BaseViewHolder) {
        binding.sysMsg = item
    }
}
