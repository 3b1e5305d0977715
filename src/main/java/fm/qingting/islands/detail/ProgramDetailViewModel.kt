/*
 * Holds the state behind a program detail page. loadDetail fetches the detail for programId into
 * detailLiveData. Mapped LiveData then derive the program, the share data and the image URL from
 * that detail, while an observer copies the comment and recommend counts into their own LiveData.
 * Lazily built trace events tag tracking with programId. programId must therefore be assigned
 * before loadDetail runs or any trace is first read.
 */
package fm.qingting.islands.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import fm.qingting.base.BaseMainColorViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.ContentProgram
import fm.qingting.islands.net.bean.ProgramDetailResponse
import fm.qingting.islands.net.bean.ShareResp

import app.core.ProgramCollectHandler
import app.core.ProgramLikeAction
import app.core.UserSubscribeAction
import app.exposure.view.TraceItem
import app.exposure.view.TraceEvent2

class ProgramDetailViewModel : BaseMainColorViewModel() {
    /**
     * This is lateinit, so reading it before assignment throws; loadDetail and every lazy trace
     * read it.
     */
    lateinit var programId: String

    val detailLiveData: MutableLiveData<ProgramDetailResponse?> =
        MutableLiveData<ProgramDetailResponse?>().apply {
            // The observer does not fire on registration, because no value is set yet. By the time
            // it first runs, commentCount and recommendCount, declared below, are initialized.
            // observeForever keeps it attached for the ViewModel's whole life.
            this.observeForever {
                // postValue applies the count later on the main thread. A null detail resets both
                // counts to 0.
                commentCount.postValue(it?.commentNum ?: 0)
                recommendCount.postValue(it?.recommendNum ?: 0)
            }
        }

    /**
     * map recomputes only while this LiveData has an active observer.
     */
    val program: LiveData<ContentProgram?> = detailLiveData.map(ContentProgramMapper()::apply)

    val share: LiveData<ShareResp?> = detailLiveData.map(ShareRespMapper()::apply)

    val favorited: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Chained off program, so a null detail, a null program or a blank URL all end as null here.
     */
    val imageUrl: LiveData<String?> = program.map(ImageUrlMapper()::apply)

    val commentCount: MutableLiveData<Int> = MutableLiveData(0)

    val recommendCount: MutableLiveData<Int> = MutableLiveData(0)

    val shareCount = MutableLiveData(0)

    val subscriptionHandler = ProgramCollectHandler(this)

    val commentHandler = UserSubscribeAction(this)

    val collectionHandler = ProgramLikeAction(this)

    // Exposure trace events for this program, created on first use
    val programRequest: TraceEvent2 by lazy {
        createExposureStateHelper(true).apply {
            // Because the lazy block runs on first access, programId is captured from whatever
            // value it holds at that moment.
            setTraceItem(TraceItem("program", programId, "program_id"))
        }
    }

    val amwayRequest: TraceEvent2 by lazy {
        createExposureStateHelper(true).apply {
            setTraceItem(TraceItem("program_amway", programId, "program_id"))
        }
    }

    val subscribeRequest: TraceEvent2 by lazy {
        createExposureStateHelper(false).apply {
            setTraceItem(TraceItem("subscribe", programId, "program_id"))
        }
    }

    val collectRequest: TraceEvent2 by lazy {
        createExposureStateHelper(false).apply {
            setTraceItem(TraceItem("collection", programId, "program_id"))
        }
    }

    val shareRequest: TraceEvent2 by lazy {
        createExposureStateHelper(false).apply {
            setTraceItem(TraceItem("program_share", programId, "program_id"))
        }
    }

    val playTrace: TraceEvent2 by lazy {
        createExposureStateHelper(false).apply {
            setTraceItem(TraceItem("program_play", programId, "program_id"))
        }
    }

    val collectionRequest: TraceEvent2 by lazy {
        createExposureStateHelper(false).apply {
            setTraceItem(TraceItem("program_add", programId, "program_id"))
        }
    }

    val commentTrace: TraceEvent2 by lazy {
        createExposureStateHelper(false).apply {
            setTraceItem(TraceItem("program_comment", programId, "program_id"))
        }
    }

    fun loadDetail() {
        launchNet(detailLiveData) {
            return@launchNet try {
                TabRepository.getProgramDetail(programId)
            } finally {
                loadLottieDone.value = true
            }
        }
    }
}
