/*
 * Backs a comment detail page. `loadDetail` fetches the comment `commentId` into `detailData`, and
 * the program, comment and image-URL LiveData are derived from it. `pageTarget` pages through the
 * sub-comments of the same `commentId`. `deleteComment` and `loadCommentShare` act on a single
 * `CommentBean`. `commentId` starts at -1, so callers set it before loading either the detail or
 * the pages.
 */
package fm.qingting.islands.detail

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import fm.qingting.base.bus.DelCommentEvent
import fm.qingting.base.bus.EventBus
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.CommentBean
import fm.qingting.islands.net.bean.CommentDetailResponse
import fm.qingting.islands.net.bean.ContentProgram
import fm.qingting.islands.net.bean.ShareResp
import app.base.PageListModel

class CommentDetailViewModel : BaseViewModel() {
    var commentId = -1
    var replyId = -1
    val detailData = MutableLiveData<CommentDetailResponse>()
    val programData =
        detailData.map {
            it?.contentProgram
        }
    val commentData =
        detailData.map {
            it?.contentComment
        }

    val imageUrlData =
        programData.map {
            // A blank image URL becomes null, so observers never receive a blank string.
            it?.image_url?.takeIf { url ->
                url.isNotBlank()
            }
        }

    val shareData = MutableLiveData<ShareResp>()


    val pageTarget = object : PageListModel<CommentBean>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                // `commentId` is read on each page load, so every page uses its current value.
                TabRepository.getSubCommentList(commentId.toString(), page)
            }
        }
    }

    fun deleteComment(commentBean: CommentBean) {
        launchNet {
            TabRepository.delComment(commentBean.id)
            // The toast and the event run in sequence after `delComment`. If that call throws,
            // neither of them runs.
            Toast.makeText(GlobalInfo.application, "删除成功", Toast.LENGTH_SHORT).show()
            EventBus.post(DelCommentEvent(commentBean))
        }
    }

    fun loadCommentShare(commentBean: CommentBean) {
        launchNet(
            liveData = shareData,
        ) {
            // When the share response is null, `apply` is skipped and null is passed on. Otherwise
            // the response is tagged with the comment it was requested for.
            TabRepository.getCommentShareBean(commentBean.id)?.apply {
                targetBean = commentBean
            }
        }
    }

    fun loadDetail() {
        launchNet(
            liveData = detailData,
        ) {
            TabRepository.getCommentDetail(commentId)
        }
    }

}
