/*
 * Binds each notification message to its row. The action text depends on the owning fragment's tab
 * mode, and taps on the avatar or the user name open that user's page.
 */
package app.notify.ui

import android.view.View
import app.util.baseActivityLifecycleOwner
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.NotifyReplyBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.islands.mine.UserPageActivity
import fm.qingting.islands.net.bean.NotifyMsgBean

class NotifyReplyAdapter(private val fragment: NotifyReplyFragment, layoutId: Int) : BaseDataBindingAdapter<NotifyMsgBean, NotifyReplyBinding>(layoutId) {

    override fun convert(binding: NotifyReplyBinding, item: NotifyMsgBean, holder: BaseViewHolder) {
        binding.notifyMsg = item
        binding.lifecycleOwner = context.baseActivityLifecycleOwner()
        // The fragment's tabMode must be set before rows bind. On the like tab, item.type 1 reads
        // as a liked comment and any other type, including null, reads as a liked post.
        binding.tvAction.text = when (fragment.tabMode) {
            NotifyReplyFragment.TAB_TYPE.TAB_REPLY -> "回复了你的评论"
            NotifyReplyFragment.TAB_TYPE.TAB_LIKE -> {
                if (item.type == 1) {
                    "赞了你的评论"
                } else {
                    "赞了你的动态"
                }
            }
            NotifyReplyFragment.TAB_TYPE.TAB_COMMENT -> "评论了你的节目"
        }

        // One lambda serves both views. A null user_id makes the tap do nothing.
        val openUserPage: (View) -> Unit = {
            item.user_id?.let { userId -> UserPageActivity.start(context, userId) }
        }
        binding.avatar.setOnClickListener(openUserPage)
        binding.userName.setOnClickListener(openUserPage)
    }
}
