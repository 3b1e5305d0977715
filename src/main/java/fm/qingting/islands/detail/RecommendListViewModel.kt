/*
 * Holds the state for one program's recommendation screen: getDetail fills listResponse, from
 * which the program and the first hot push are derived, while pageTarget loads the paged list by
 * page number. Both getRecommendShareBean overloads put their result into shareBean. programId
 * must be assigned before getDetail, paging or delRecommend runs, since each one reads it.
 */
package fm.qingting.islands.detail

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import fm.qingting.base.bus.DelRecommendEvent
import fm.qingting.base.bus.EventBus
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.AnliListResponse
import fm.qingting.islands.net.bean.PushList
import fm.qingting.islands.net.bean.ShareResp
import lib.common.paging.PageTarget
import lib.common.stat.core.track.TrackEvent
import lib.common.stat.core.track.Tracker

class RecommendListViewModel : BaseViewModel() {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var programId: String

    val listResponse = MutableLiveData<AnliListResponse>()
    val program = listResponse.map { it?.program }
    /**
     * Null when the response or its hotPush is null, or when hotPush is empty.
     */
    val hotPush = listResponse.map { it?.hotPush?.firstOrNull() }
    val shareBean: MutableLiveData<ShareResp> = MutableLiveData()
    val pageIndex = MutableLiveData(0)
    val hasPage = pageIndex.map { it > 0 }
    val pageTarget = object : PageTarget<PushList> {
        override fun loadListData(page: Int) {
            launchPageRequest(page, this) {
                TabRepository.getAnliList(programId, page)
            }
        }
    }
    val amwayTracker by lazy {
        createTracker(true).apply {
            setEvent(TrackEvent("amway"))
        }
    }
    val sendAmwayTracker = createTracker(false).apply {
        setEvent(TrackEvent("send_amway"))
    }

    fun delRecommend(id: Int) {
        launchRequest {
            TabRepository.delRecommend(id)
            // Reached only if delRecommend returns without throwing, so a failed delete shows no
            // toast and posts no event.
            Toast.makeText(GlobalInfo.application, "删除成功", Toast.LENGTH_SHORT).show()
            EventBus.post(DelRecommendEvent(id, programId))
        }
    }

    fun getDetail() {
        launchRequest(listResponse) {
            TabRepository.getAnliDetail(programId)
        }
    }

    fun getRecommendShareBean(id: Int) {
        launchRequest(shareBean) {
            TabRepository.getRecommendShareBean(id)
        }
    }

    fun getRecommendShareBean(pushList: PushList) {
        launchRequest(shareBean) {
            // The !! throws if the item has no id; a null response skips apply, so targetBean is
            // set only on a returned bean.
            TabRepository.getRecommendShareBean(pushList.id!!)?.apply {
                targetBean = pushList
            }
        }
    }
}
