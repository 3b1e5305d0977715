/*
 * SearchUserAdapter lists SearchUser results. Each row is bound with a "user" exposure trace keyed
 * by the user id, the activity's lifecycle owner and the shared follow listener, and tapping a row
 * opens that user's page. The init block subscribes to FollowUserEvent for the owner's lifecycle
 * and copies the new follow state into the matching items.
 */
package app.search

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.core.UserActionListener
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.SearchUserItemBinding2
import app.exposure.view.TraceItem
import app.trace.view.TraceViewHelper
import app.util.baseActivityLifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.FollowUserEvent
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.R
import fm.qingting.islands.mine.UserPageActivity
import fm.qingting.islands.net.bean.SearchUser

class SearchUserAdapter(val lifecycleOwner: LifecycleOwner,
                        val userFollowAction: UserActionListener,
                        val viewModel: BaseViewModel)
    : BaseDataBindingAdapter<SearchUser, SearchUserItemBinding2>(R.layout.item_search_user) {

    init {
        // Keeps the follow state of listed users in sync with follow events
        EventBus.registerByLifecycle(lifecycleOwner.lifecycle, "用户列表的关注同步,${hashCode()}", clazz = FollowUserEvent::class.java) { bean ->
            data?.forEach {
                // Every item with the event's userId is checked, and only those whose isAttention
                // differs from pendingBool are written.
                if (it.userId == bean.userId && it.isAttention != bean.pendingBool) {
                    it.isAttention = bean.pendingBool
                }
            }
        }
    }

    override fun convert(binding: SearchUserItemBinding2, item: SearchUser, holder: BaseViewHolder) {
        val trace = viewModel.createExposureStateHelper(false)
        trace.setTraceItem(TraceItem("user", item.userId, "user_id"))
        binding.userInfo = trace
        // The binding's lifecycle owner comes from the context's base activity, not from the
        // lifecycleOwner passed to the constructor.
        binding.lifecycleOwner = context.baseActivityLifecycleOwner()
        binding.searchUser = item
        // The same UserActionListener instance is bound to every row.
        binding.programInfo = userFollowAction
        binding.root.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UserPageActivity.start(context, item.userId)
        }
    }
}
