/*
 * Holds the state for an album detail page. `loadDetail` fetches the album named by `albumId` into
 * `detailData`, and the collection, share and cover-URL LiveData are derived from it, so they
 * update whenever it changes. The four exposure helpers are built lazily, each tagged with
 * `albumId`. `albumId` must be set before `loadDetail` runs or any helper is first read, because
 * reading an unset `lateinit` property throws.
 */
package fm.qingting.islands.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.core.UserSubscribeAction
import app.exposure.view.TraceItem
import fm.qingting.base.BaseMainColorViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.AlbumDetailResponse
import fm.qingting.islands.net.bean.ContentCollection
import fm.qingting.islands.net.bean.ShareResp

class AlbumDetailViewModel : BaseMainColorViewModel() {
    lateinit var albumId: String
    val detailData = MutableLiveData<AlbumDetailResponse>()
    val collectionData =
        detailData.map {
            it?.contentCollection
        }
    val shareData = detailData.map {
        it?.shareResp
    }

    val coverUrlData = detailData.map {
        // A blank cover URL becomes null, so observers get either a usable URL or null.
        it?.contentCollection?.art_work_url600?.takeIf { url ->
            url.isNotBlank()
        }
    }

    val subscribed = MutableLiveData(false)//是否订阅
    val subscribeStatus = MutableLiveData<Boolean>()
    val shareCount = MutableLiveData(0)//分享量

    val subscribeAction = UserSubscribeAction(this)

    fun loadDetail() {
        launchNet(detailData) {
            try {
                TabRepository.getAlbumDetail(albumId)
            } finally {
                // The `finally` sets `loadLottieDone` to true whether the request returns or
                // throws.
                loadLottieDone.setValue(true)
            }
        }
    }

    /**
     * `albumId` is read once, on first access, so a later change to it does not update this
     * helper's trace item.
     */
    val albumRequest by lazy {
        createExposureStateHelper(true).apply {
            setTraceItem(TraceItem("album", albumId, "album_id"))
        }
    }
    val albumInfoRequest by lazy {
        createExposureStateHelper(true).apply {
            setTraceItem(TraceItem("album_info", albumId, "album_id"))
        }
    }
    val subscribeRequest by lazy {
        createExposureStateHelper(false).apply {
            setTraceItem(TraceItem("subscribe", albumId, "album_id"))
        }
    }
    val shareRequest by lazy {
        createExposureStateHelper(false).apply {
            setTraceItem(TraceItem("share", albumId, "album_id"))
        }
    }
}
