/*
 * Toggles following a user from a user page, a search result or a feed item. Each path computes
 * the next follow state before calling followUser inside launchNet. Once the request returns, the
 * bean's flag is set and a FollowUserEvent with the user id is posted. Only the user page path
 * also moves the fan count and can upload an analytics event first. Nothing is caught here, so a
 * failure from followUser reaches launchNet and leaves the bean unchanged.
 */
package app.core

import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.FollowUserEvent
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.MainFeedSubBean
import fm.qingting.islands.net.bean.SearchUser
import fm.qingting.islands.net.bean.UserPageResponse

/**
 * 封装"关注用户"操作逻辑。
 */
class UserFollowAction(
    val viewModel: BaseViewModel
) : UserActionListener {

    override fun onUserPageClick(bean: UserPageResponse?, umEventBean: UmEventBean?) {
        if (bean == null) return
        if (umEventBean != null) {
            // Uploaded before the request starts, so the event is sent whether or not the follow
            // succeeds.
            UmAnalytics.uploadEvent(umEventBean)
        }
        val nextFollow = !bean.userDetail.isAttention // 提前计算下一次是否关注（用于局部更新）
        // 请求用户关注接口
        viewModel.launchNet {
            val userId = bean.userDetail.podcast_id
            TabRepository.followUser(userId, nextFollow)
            // 请求成功后局部更新关注状态和粉丝数
            bean.userDetail.isAttention = nextFollow
            // For example, fansNum 10 becomes 11 on follow and 9 on unfollow.
            bean.fansNum = bean.fansNum + if (nextFollow) +1 else -1
            dispatchFollowEvent(userId, nextFollow)
        }
    }

    override fun onSearchUserClick(bean: SearchUser?) {
        if (bean == null) return
        val nextFollow = !bean.isAttention // 提前计算下一次是否关注（用于局部更新）
        // 请求用户关注接口
        viewModel.launchNet {
            val userId = bean.userId
            TabRepository.followUser(userId, nextFollow)
            bean.isAttention = nextFollow
            dispatchFollowEvent(userId, nextFollow)
        }
    }

    override fun onFeedSubClick(bean: MainFeedSubBean?) {
        if (bean == null) return
        val nextFollow = !bean.isAttention // 提前计算下一次是否关注（用于局部更新）
        // 请求用户关注接口
        viewModel.launchNet {
            // The !! throws inside the coroutine, before the request, when the feed item has no
            // userId.
            val userId = bean.userId!!
            TabRepository.followUser(userId, nextFollow)
            bean.isAttention = nextFollow
            dispatchFollowEvent(userId, nextFollow)
        }
    }

    /**
     * 关注状态变化后，通过 EventBus 广播"关注状态"变化事件，
     * 以便其他页面同步更新关注按钮。
     */
    private fun dispatchFollowEvent(userId: String, follow: Boolean) {
        // The same event type is posted from every entry point, keyed only by user id and new
        // state.
        EventBus.post(FollowUserEvent(userId, follow))
    }

    /**
     * 不带埋点信息的入口，复用 onUserPageClick。
     */
    fun onUserPageFollowClickSimple(searchUser: UserPageResponse?) {
        // 无 umEventBean，不做埋点
        onUserPageClick(searchUser, null)
    }
}
