/*
 * Backs a program's comment screen: getDetail fills detailResponse, whose comment number drives
 * commentCount and showCommentCount, while two paged loaders fetch comments ordered by like count
 * or by time. programId is lateinit, so it must be set before getDetail or any loader page runs.
 * Deleting and sharing go through launchNet, and the share response carries back the comment it
 * was asked for.
 */
package fm.qingting.islands.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.PageListModel
import app.exposure.view.TraceItem
import fm.qingting.base.bus.DelCommentEvent
import fm.qingting.base.bus.EventBus
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.CommentBean
import fm.qingting.islands.net.bean.ContentProgram
import fm.qingting.islands.net.bean.ProgramDetailResponse
import fm.qingting.islands.net.bean.ShareResp
import android.widget.Toast

class CommentListViewModel : BaseViewModel() {
    lateinit var programId: String
    /**
     * Both selection flags derive from this value, so setting 1 turns tab1Selected true and
     * tab0Selected false at once.
     */
    val tabIndex = MutableLiveData(0)  //0 热门 1 最新
    val tab0Selected: LiveData<Boolean> = tabIndex.map { it == 0 }
    val tab1Selected: LiveData<Boolean> = tabIndex.map { it == 1 }

    val detailResponse = MutableLiveData<ProgramDetailResponse>()
    val contentProgram: LiveData<ContentProgram?> = detailResponse.map { it?.contentProgram }
    /**
     * A null or blank URL becomes null, so "  " is treated the same as no image.
     */
    val imageUrl: LiveData<String?> = contentProgram.map { it?.image_url.takeIf { !it.isNullOrBlank() } }
    val unreadCount = MutableLiveData<Int>()
    val shareResp = MutableLiveData<ShareResp>()

    val commentCount = MutableLiveData<Int>(0)
    val showCommentCount: LiveData<Boolean> = commentCount.map { it > 0 }

    init {
        // observeForever has no lifecycle owner, so this stays registered for the model's life; a
        // null response posts 0, which makes showCommentCount false.
        detailResponse.observeForever {
            val commentNum = it?.commentNum ?: 0
            commentCount.postValue(commentNum)
        }
    }

    /**
     * Loads comments sorted by like count, passing the page number straight through to the
     * repository.
     */
    val likeLoader = object : PageListModel<CommentBean>() {
        override fun loadPage(page: Int) {
            // Page 0 or later pages both go through launchNetList with this model, so results land in
            // the list matching the sort order.
            launchNetList(page, this) {
                TabRepository.getCommentListByLikeNum(programId, page)
            }
        }
    }

    /**
     * Same paging as likeLoader, but sorted by time.
     */
    val newLoader = object : PageListModel<CommentBean>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.getCommentListByTime(programId, page)
            }
        }
    }

    val actionEvent = MutableLiveData<Any>()

    /**
     * The toast and DelCommentEvent run only after the delete call returns without throwing, since
     * they follow it in the same block.
     */
    fun delComment(commentBean: CommentBean) {
        launchNet {
            TabRepository.delComment(commentBean.id)
            Toast.makeText(GlobalInfo.application, "删除成功", Toast.LENGTH_SHORT).show()
            EventBus.post(DelCommentEvent(commentBean))
        }
    }

    fun getCommentShareBean(commentBean: CommentBean) {
        launchNet(shareResp) {
            // If the repository returns null, targetBean is never set and null goes to shareResp.
            TabRepository.getCommentShareBean(commentBean.id)?.apply {
                this.targetBean = commentBean
            }
        }
    }

    /**
     * Created on first access; topDetailTrace and replyRequest below are built at construction
     * with exposure tracing off.
     */
    val doneTrace by lazy {
        createExposureStateHelper(traceExposure = true).apply {
            setTraceItem(
                TraceItem("comment")
            )
        }
    }
    val newCommentRequest by lazy {
        createExposureStateHelper(traceExposure = true).apply {
            setTraceItem(
                TraceItem("new_comment")
            )
        }
    }

    val topDetailTrace = createExposureStateHelper(traceExposure = false).apply {
        setTraceItem(
            TraceItem("send_comment")
        )
    }


    val replyRequest = createExposureStateHelper(traceExposure = false).apply {
        setTraceItem(
            TraceItem("reply")
        )
    }

    /**
     * Result lands in detailResponse, which also refreshes commentCount through the observer in
     * init.
     */
    fun getDetail() {
        launchNet(detailResponse) {
            TabRepository.getProgramDetail(programId)
        }
    }
}
