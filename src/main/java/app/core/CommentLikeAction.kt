/*
 * Toggles the like state of a feed entry or a comment inside launchNet. The next state is worked
 * out from the bean's current flag before the request. The local bean changes only after the
 * request returns or fails with the accepted duplicate-request error. Both paths end by posting a
 * LikeCommentEvent keyed by the comment id, and only the comment path also moves a praise count.
 */
package app.core

import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.LikeCommentEvent
import fm.qingting.base.net.QTException
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.CommentBean
import fm.qingting.islands.net.bean.MainFeedSubBean

/**
 * 封装"评论/笔记点赞"操作逻辑。
 */
class CommentLikeAction(
    val viewModel: BaseViewModel
) : FeedClickListener {

    override fun onFeedClick(bean: MainFeedSubBean?) {
        if (bean == null) return
        val nextLove = !bean.is_love // 提前计算下一次是否喜爱（用于局部更新）
        viewModel.launchNet {
            try {
                // commentId and userId are nullable on the feed bean. The !! throws inside the
                // coroutine, before any request is sent, when either is missing.
                TabRepository.likeOrUnlikeComment(
                    bean.commentId!!,
                    bean.userId!!,
                    nextLove
                )
                // Reached only when the request returns without throwing, so a plain network
                // failure leaves is_love untouched.
                updateFeedLove(bean, nextLove)
            } catch (e: QTException) { // 捕获重复点赞/取消点赞的请求错误（错误码10002）
                // Only this code with these two second codes counts as success. Any other
                // QTException is rethrown to launchNet, and local state stays unchanged.
                if (e.code == 10002 && (e.second_code == 4001011 || e.second_code == 4001019)) {
                    // 视为成功，同样更新本地状态
                    updateFeedLove(bean, nextLove)
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * 更新笔记的点赞状态，并广播评论点赞状态的变化。
     */
    private fun updateFeedLove(bean: MainFeedSubBean, love: Boolean) {
        bean.is_love = love
        // commentId was already unwrapped for the request, so this !! fails only if the field was
        // cleared in the meantime.
        val commentId = bean.commentId!!
        postLikeCommentEvent(commentId, love)
    }

    override fun onCommentClick(bean: CommentBean?) {
        if (bean == null) return
        val nextLove = !bean.is_love // 提前计算下一次是否喜爱（用于局部更新）
        viewModel.launchNet {
            try {
                // 请求评论点赞接口
                TabRepository.likeOrUnlikeComment(
                    bean.id,
                    bean.user_id,
                    nextLove
                )
                // Comment ids and user ids are non-null here, so unlike the feed path nothing can
                // throw before the request.
                updateCommentLove(bean, nextLove)
            } catch (e: QTException) { // 捕获重复点赞/取消点赞的请求错误（错误码10002）
                if (e.code == 10002 && (e.second_code == 4001011 || e.second_code == 4001019)) {
                    // 视为成功，同样更新本地状态
                    updateCommentLove(bean, nextLove)
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * 更新评论的点赞状态和点赞数，并广播评论点赞状态的变化。
     */
    private fun updateCommentLove(bean: CommentBean, love: Boolean) {
        bean.is_love = love
        // The count moves by exactly one per toggle. For example, praise_num 5 becomes 6 on like
        // and 4 on unlike.
        bean.praise_num = bean.praise_num + if (love) 1 else -1
        postLikeCommentEvent(bean.id, love)
    }

    /**
     * 通过 [EventBus] 发布"评论点赞状态变化"事件。
     */
    private fun postLikeCommentEvent(commentId: Int, like: Boolean) {
        // The event carries only the id and the new state, so listeners do not learn the changed
        // praise count from it.
        EventBus.post(LikeCommentEvent(commentId, like))
    }
}
