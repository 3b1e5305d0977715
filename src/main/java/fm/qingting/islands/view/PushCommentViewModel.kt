package fm.qingting.islands.view

import androidx.lifecycle.MutableLiveData
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository

class PushCommentViewModel : BaseViewModel() {
    /**
     * The server's answer to a posted comment; null after a failed post, whose error dealNullData
     * reads.
     */
    val commentState = MutableLiveData<Any?>()

    /**
     * Posts a comment on a programme (target is its id) or a reply (target is the CommentBean
     * replied to); isShare also publishes it as a recommendation.
     */
    fun pushComment(target: Any, content: String, isShare: Boolean) {
        launchNet(commentState) {
            TabRepository.pushComment(target, content, isShare)
        }
    }
}
