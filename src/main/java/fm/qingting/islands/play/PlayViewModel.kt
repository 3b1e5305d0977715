/*
 * Holds the state of the program play screen. loadData fetches the program detail for programId
 * into detailResult, and the other display LiveData are all mapped from it, so one fetch refreshes
 * the player, share, image and timeline data. Three action handlers are built around this view
 * model, and a set of exposure trackers is each tagged with a TraceItem name. The trackers that
 * read programId or sourceType are lazy, so those fields must be set before the trackers are first
 * read.
 */
package fm.qingting.islands.play

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.core.ProgramCollectHandler
import app.core.ProgramLikeAction
import app.core.UserSubscribeAction
import app.exposure.view.TraceItem
import app.trace.viewmodel.createTraceViewModel
import fm.qingting.base.BaseMainColorViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.ProgramDetailResponse

class PlayViewModel : BaseMainColorViewModel() {
    /**
     * Must be assigned before loadData runs or the timeline trackers are first read; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var programId: String
    /**
     * Read only when playerTrackEvent is first accessed, so later changes do not reach that
     * tracker's TraceItem.
     */
    var sourceType: String? = null
    /**
     * Every derived LiveData below maps from this one, so posting null makes each of them emit
     * null.
     */
    val detailResult = MutableLiveData<ProgramDetailResponse?>()
    val contentProgram = detailResult.map { it?.contentProgram }
    val playerData = contentProgram.map { it?.getPlayerData() }
    val shareData = detailResult.map { it?.shareResp }
    /**
     * A blank URL such as " " becomes null, so observers handle one empty case instead of two.
     */
    val imageUrl = contentProgram.map { it?.image_url?.takeIf { v -> v.isNotBlank() } }
    val collectionImageUrl = contentProgram.map { it?.collection_image_url?.takeIf { v -> v.isNotBlank() } }
    val timelineData = contentProgram.map { it?.time_line }

    val durationData = MutableLiveData<Long>()
    val positionData = MutableLiveData<Long>()

    val playerController = ProgramCollectHandler(this)
    val commentController = UserSubscribeAction(this)
    val playlistController = ProgramLikeAction(this)

    val noticeTracker = createTraceViewModel(false).apply {
        traceItem = TraceItem("notice_program")
    }

    /**
     * Lazy, so its TraceItem takes the sourceType value present at first access.
     */
    val playerTrackEvent by lazy {
        createExposureStateHelper(true).apply {
            setTraceItem(TraceItem("player", sourceType, "source_type"))
        }
    }
    val timelineTrackEvent by lazy {
        createExposureStateHelper(true).apply {
            setTraceItem(TraceItem("timeline", programId, "program_id"))
        }
    }
    val collectionEvent = createExposureStateHelper(false).apply {
        setTraceItem(TraceItem("collection"))
    }
    val shareEvent = createExposureStateHelper(false).apply {
        setTraceItem(TraceItem("share"))
    }
    val albumEvent = createExposureStateHelper(false).apply {
        setTraceItem(TraceItem("album"))
    }
    val subscribeEvent = createExposureStateHelper(false).apply {
        setTraceItem(TraceItem("subscribe"))
    }
    /**
     * Shares its TraceItem values with timelineTrackEvent but is built with false instead of true.
     */
    val timelineLazyEvent by lazy {
        createExposureStateHelper(false).apply {
            setTraceItem(TraceItem("timeline", programId, "program_id"))
        }
    }
    val playerInfoEvent = createExposureStateHelper(false).apply {
        setTraceItem(TraceItem("player_info"))
    }
    val playerCommentEvent = createExposureStateHelper(false).apply {
        setTraceItem(TraceItem("player_comment"))
    }
    val playerSettingsEvent = createExposureStateHelper(false).apply {
        setTraceItem(TraceItem("player_settings"))
    }
    val playerPlaylistEvent = createExposureStateHelper(false).apply {
        setTraceItem(TraceItem("player_playlist"))
    }
    val playerPlayEvent = createExposureStateHelper(false).apply {
        setTraceItem(TraceItem("player_play"))
    }
    val backEvent = createExposureStateHelper(false).apply {
        setTraceItem(TraceItem("back"))
    }
    val forwardEvent = createExposureStateHelper(false).apply {
        setTraceItem(TraceItem("forward"))
    }

    /**
     * Hands the repository call to launchNet, which delivers its result into detailResult and
     * through it into every mapped field.
     */
    fun loadData() {
        launchNet(detailResult) {
            TabRepository.getPlayDetail(programId)
        }
    }
}
