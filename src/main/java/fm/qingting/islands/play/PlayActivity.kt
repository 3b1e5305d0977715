/*
 * Shows the player as a full-screen bottom sheet that finishes the activity once the sheet is
 * hidden. Program changes from PlayerManager.currentProgramLd set the view model's programId and
 * reload data. Each contentProgram emission then fills the seek bar, time labels and timeline, and
 * may queue guide popups. The guides chain through durationData and positionData: a posted value
 * is the delay before a popup, a dismissed popup can post the next one, and SharedPrefs flags stop
 * repeats. EventBus handlers copy collect and subscribe changes into the loaded detail, and
 * visibility events are posted on slide, resume and destroy.
 */
package fm.qingting.islands.play

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fm.qingting.base.bus.CollectProgramEvent
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.PlayActDismissEvent
import fm.qingting.base.bus.PlayActVisibleEvent
import fm.qingting.base.bus.SubscribeAlbumEvent
import fm.qingting.base.view.QTSeekBar
import fm.qingting.islands.R
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.detail.CommentListActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import app.lifecycle.viewmodel.viewModel
import app.base.BaseActivity
import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.page.PageRegistry
import app.share.ShareDataBean
import app.util.ScreenUtils
import app.util.SharedPrefs
import app.util.updateTopMargin
import app.exposure.view.ActionType
import app.databinding.PlayActivityBinding
import app.common.adapter.TimeFormatter
import app.shared.main.guide.PlayerGuideManager
import app.update.PopupHelper
import app.core.initExposureStateHelper
import app.player.PlayerManager
import app.playlist.PlayListDialog
import app.player.settings.PlayerSettingDialog
import app.share.poster.SharePosterDialog
import app.trace.view.TraceViewHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayActivity : BaseActivity() {
    companion object {
        /**
         * The source extra is only added when non-null, so onCreate reads a null sourceType when
         * no source is given.
         */
        fun start(context: Context, source: String? = null) {
            val intent = Intent(context, PlayActivity::class.java).apply {
                source?.let { putExtra(EXTRA_SOURCE_KEY, it) }
            }
            context.startActivity(intent)
        }

        const val EXTRA_SOURCE_KEY = "EXTRA_SOURCE"
    }

    init {
        statusBarPending = true
    }

    override fun getPageConfig(): PageRegistry.Page? {
        return PageRegistry.Page.PLAYER
    }

    /**
     * The peek height is the whole screen height, so the collapsed state shows the full sheet and
     * dragging down can only move toward hidden.
     */
    private val peekHeight by lazy { ScreenUtils.getScreenHeight(this) }
    private val viewModel by viewModel<PlayViewModel>()

    lateinit var binding: PlayActivityBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>


    private val playlistHelper by lazy { PlayListDialog() }
    private val settingHelper by lazy { PlayerSettingDialog() }
    private val shareHelper by lazy { SharePosterDialog() }
    /**
     * Set on the first contentProgram emission so the guide observers are attached only once.
     */
    private var guideObserversAdded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // Read from the launching intent before anything else in onCreate, and null when start was
        // called without a source.
        viewModel.sourceType = intent.getStringExtra(EXTRA_SOURCE_KEY)
        super.onCreate(savedInstanceState)
        // Launches carrying the "source_from_notify" flag also log a notification click and fire
        // the notice tracker's click trace.
        if (intent.getBooleanExtra("source_from_notify", false)) {
            UmAnalytics.uploadEvent(UmEventBean("program_click", "NoticeBarPlayer"))
            viewModel.noticeTracker.traceItem?.track(ActionType.CLICK)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_play)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        initExposureStateHelper(this, viewModel)
        binding.setCoverImage(UmEventBean("collection", "Player"))
        binding.setAvatarImage(UmEventBean("subscribe_click", "Player"))
        binding.setShareImage(UmEventBean("play_click", "Player"))

        registerEvents()
        initView()
        observeData()
        // Deferred until the activity first reaches the resumed state, and sourceType is read at
        // that moment.
        lifecycleScope.launchWhenResumed {
            UmAnalytics.uploadEvent(
                UmEventBean(
                    "player_view",
                    "Player",
                    "source_type",
                    viewModel.sourceType
                )
            )
        }
    }

    private fun initView() {
        // On short screens the cover gets 68dp side margins, the title shrinks to 22sp and the
        // timeline is limited to one line.
        if (ScreenUtils.isShortScreen(this)) {
            binding.ivCover.updateLayoutParams {
                (this as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.rightMargin = ScreenUtils.dpToPxInt(68)
                    params.leftMargin = params.rightMargin
                }
            }
            binding.tvProgramName.textSize = 22f
            binding.timeLine.singleLineMode = true
        }
        binding.ivBack.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // onBackPressed is overridden to hide the sheet, so this back button slides the sheet
            // away instead of finishing at once.
            onBackPressed()
        }
        binding.spaceStatusBarLine.updateTopMargin(statusBarHeight)
        // BottomSheetBehavior.from throws if playRoot's layout params do not carry a
        // BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.playRoot)
        bottomSheetBehavior.peekHeight = peekHeight
        // Without hideable, the sheet could not reach STATE_HIDDEN, which is the only state that
        // finishes the activity.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Remembers the last event posted (-1 none, 0 dismiss, 1 visible) so each threshold
            // crossing posts only once.
            var slideState = -1
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from -1 when hidden to 0 when collapsed, so slideOffset + 1
                // maps to 0..1. At offset -0.85 the background alpha is 0.15 and the content alpha
                // is 0.15 / 0.3 = 0.5. At -0.5 the content alpha is capped at 1.
                binding.bgRoot.alpha = slideOffset + 1
                binding.playRoot.alpha = minOf(1f, (slideOffset + 1) / 0.3f)
                // The gap between 0.2 and 0.8 works as hysteresis, so small drags around one
                // threshold do not toggle the events.
                if (slideOffset + 1 < 0.2f && slideState != 0) {
                    slideState = 0
                    EventBus.post(PlayActDismissEvent())
                } else if (slideOffset + 1 > 0.8f && slideState != 1) {
                    slideState = 1
                    EventBus.post(PlayActVisibleEvent())
                }
            }
        })

        binding.seekBar.seekChangeListener = object : QTSeekBar.SeekChangeListener {
            override fun onSeekStart(progress: Float) {
                // While dragging, the program and album name bindings show the seek target and the
                // total. With a duration of 600000 ms and progress 0.25, the target label shows
                // the clock for 150000 ms.
                val time = PlayerManager.player.getDuration()
                binding.setProgramName(TimeFormatter.formatClock((time * progress).toLong()))
                binding.setAlbumName(TimeFormatter.formatClock(time))
            }

            override fun onSeekEnd(progress: Float) {
                // Playback only jumps when the drag ends, not on every move.
                PlayerManager.seekToProgress(progress)
            }
        }

        binding.ivLikePh.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // After handling the like tap, if the share guide has not been shown yet, posting 1000
            // queues the share guide popup one second later.
            viewModel.playlistController.onProgramClick(viewModel.contentProgram.value)
            val share =
                SharedPrefs.get<Boolean>(this@PlayActivity, "SP_SHOWED_PLAYER_SHARE_GUIDE")
            if (!share) {
                viewModel.durationData.postValue(1000)
            }
        }
        // Stateless singleton listeners that hold no reference to the activity.
        binding.ivRewind.setOnClickListener(BackClickListener)
        binding.ivForward.setOnClickListener(ForwardClickListener)
        binding.ivDetail.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Does nothing until a program has been loaded.
            viewModel.contentProgram.value?.let { program ->
                AlbumDetailActivity.open(this, program.collection_id)
            }

        }
        binding.ivArrow.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            ProgramDetailActivity.start(this, viewModel.programId)
        }
        binding.ivComment.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UmAnalytics.uploadEvent(UmEventBean("comment_click", "Player"))
            CommentListActivity.start(this, viewModel.programId)
        }
        binding.ivSetting.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UmAnalytics.uploadEvent(UmEventBean("player_settings_click", "Player"))
            settingHelper.show(supportFragmentManager, "player_setting_dialog")
        }
        binding.ivPlayList.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UmAnalytics.uploadEvent(UmEventBean("playlist_click", "Player"))
            playlistHelper.show(supportFragmentManager, "play_list")
        }
        binding.ivShare.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // The selected state decides whether sharing is allowed; otherwise only a toast is
            // shown.
            if (it.isSelected) {
                UmAnalytics.uploadEvent(UmEventBean("share", "Player"))
                // The poster URL is passed only when poster_open is true, and share_url must be
                // non-null here or the !! throws.
                viewModel.shareData.value?.let { share ->
                    shareHelper.withPosterUrl(if (share.poster_open) share.poster_url else null)
                        .withShareData(
                            ShareDataBean(
                                share.share_url!!,
                                share.program_title,
                                share.collection_title,
                                share.image_url
                            )
                        )
                        .show(supportFragmentManager, "share_dialog")
                }
            } else {
                Toast.makeText(this, "该节目暂不支持分享", Toast.LENGTH_SHORT).show()
            }
        }


    }

    private fun registerEvents() {
        // The key includes this instance's hash code so each activity gets its own registration,
        // and it is bound to this lifecycle.
        EventBus.registerByLifecycle(
            this.lifecycle,
            "节目收藏状态的同步,${this.hashCode()}",
            clazz = CollectProgramEvent::class.java
        ) {
            // Events that arrive before the detail result has loaded are dropped.
            val data = viewModel.detailResult.value ?: return@registerByLifecycle
            val isCollected = it.pendingBool
            // Applied only when the event is about the program now on screen, and written only
            // when the flag actually differs.
            if (viewModel.programId == it.programId) {
                if (data.contentProgram.is_collect != isCollected) {
                    data.contentProgram.is_collect = isCollected
                }
            }
        }

        EventBus.registerByLifecycle(
            this.lifecycle,
            "专辑订阅状态的同步,${this.hashCode()}",
            clazz = SubscribeAlbumEvent::class.java
        ) {
            val data = viewModel.detailResult.value ?: return@registerByLifecycle
            val isSubscribed = it.pendingBool
            // Subscription is matched by album (collection) id, so it applies to any program of
            // the subscribed album.
            if (data.contentProgram.collection_id == it.albumId) {
                if (data.contentProgram.is_sub != isSubscribed) {
                    data.contentProgram.is_sub = isSubscribed
                }
            }
        }
    }

    private object BackClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            TraceViewHelper.clearTrace(v)
            UmAnalytics.uploadEvent(UmEventBean("back_click", "Player"))
            PlayerManager.rewind()
        }
    }

    private object ForwardClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            TraceViewHelper.clearTrace(v)
            UmAnalytics.uploadEvent(UmEventBean("forward_click", "Player"))
            PlayerManager.fastForward()
        }
    }

    private fun observeData() {
        PlayerManager.currentProgramLd.observe(this) {
            // A null current program means nothing is playing, so the sheet is hidden, which
            // finishes the activity.
            if (it == null) {
                onBackPressed()
                return@observe
            }
            viewModel.programId = it.programId
            // Every program change triggers a fresh load through the view model.
            loadData()
        }
        // When playingFlag is null the play button is left unchanged.
        PlayerManager.playStateLd.observe(this) { playState ->
            playState.playingFlag?.let { playing ->
                if (playing) {
                    if (playState.loadingFlag == true) {
                        // Skips restarting the loading animation when repeated loading states
                        // arrive while it is already running.
                        if (!binding.ivPlay.isAnimating) {
                            binding.ivPlay.setAnimation(R.raw.lottie_player_loading)
                            binding.ivPlay.playAnimation()
                        }
                    } else {
                        binding.ivPlay.setImageResource(R.drawable.ic_pause_white_play_act)
                    }
                } else {
                    binding.ivPlay.setImageResource(R.drawable.ic_play_white_play_act)
                }
            }
            // Progress updates are ignored while the user is dragging so they do not overwrite the
            // seek preview labels. currentTimeValue is in milliseconds and the timeline takes
            // seconds, so 125400 becomes 125.
            if (playState.hasProgress() && !binding.seekBar.isSeeking) {
                binding.setProgramName(TimeFormatter.formatClock(playState.currentTimeValue!!))
                binding.setAlbumName(TimeFormatter.formatClock(playState.totalDurationValue!!))
                binding.seekBar.progress = playState.progress
                binding.timeLine.updateTime((playState.currentTimeValue!! / 1000).toInt())
            }
        }
        viewModel.contentProgram.observe(this) {
            if (it == null) {
                return@observe
            }
            // play_point and duration are in seconds, so they are multiplied by 1000 for the clock
            // labels. The seek bar gets their ratio, so 30 of 120 gives 0.25.
            binding.setProgramName(TimeFormatter.formatClock(it.play_point * 1000L))
            binding.setAlbumName(TimeFormatter.formatClock(it.duration * 1000L))
            binding.seekBar.progress = (it.play_point.toFloat()) / it.duration
            binding.timeLine.setTimeLineData(it.time_line)
            binding.timeLine.setTraceClickExpand(viewModel.timelineLazyEvent)
            binding.timeLine.updateTime(it.play_point.toInt())
            // The timeline track event and the timeline_view event are only sent when the program
            // has timeline entries.
            if (it.time_line?.isNotEmpty() == true) {
                binding.setPlayState(viewModel.timelineTrackEvent)
                UmAnalytics.uploadEvent(UmEventBean("timeline_view", "Player"))
            }

            // These observers are added inside the contentProgram observer, on the first program
            // emission only, so each one is registered once with this owner.
            if (!guideObserversAdded) {
                guideObserversAdded = true
                // The like guide is shown only when the current program is not already liked.
                PlayerGuideManager.likeGuideLd.observe(this) { showLikeGuide ->
                    if (showLikeGuide == true) {
                        viewModel.contentProgram.value?.let { program ->
                            if (!program.is_love) {
                                showLikeGuidePopupWindow()
                            }
                        }
                    }
                }
                // The posted value is the delay in milliseconds: durationData drives the share
                // guide (index 1) and positionData drives the setting guide (index 2).
                viewModel.durationData.observe(this) {
                    showShareGuidePopupWindow(1, it)
                }
                viewModel.positionData.observe(this) {
                    showShareGuidePopupWindow(2, it)
                }
            }

            // Re-checked on each emission while the setting guide is unseen. If the share guide
            // was already shown, the setting guide is queued. Otherwise, if the like guide is
            // enabled, the share guide is queued, each after 1000 ms.
            if (!SharedPrefs.get<Boolean>(this@PlayActivity, "SP_SHOWED_PLAYER_SETTING_GUIDE")) {
                val share =
                    SharedPrefs.get<Boolean>(this@PlayActivity, "SP_SHOWED_PLAYER_SHARE_GUIDE")
                if (share) {
                    viewModel.positionData.postValue(1000)
                } else if (PlayerGuideManager.isLikeGuideEnabled()) {
                    viewModel.durationData.postValue(1000)
                }
            }
        }
    }

    private fun loadData() {
        viewModel.loadData()
    }

    @SuppressLint("InflateParams")
    private fun showLikeGuidePopupWindow() {
        // Waits for the resumed state, then one second, before showing the popup. Dismissing it
        // queues the share guide 100 ms later, and the popup closes by itself after five seconds.
        lifecycleScope.launchWhenResumed {
            delay(1000)
            val popupWindow =
                PopupHelper.show(this@PlayActivity, binding.ivLikePh, 0, "喜欢这期节目就点个赞吧～") {
                    viewModel.durationData.postValue(100)
                }
            PlayerGuideManager.markLikeGuideShown()
            lifecycleScope.launch {
                delay(5000)
                popupWindow.dismiss()
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showShareGuidePopupWindow(popIndex: Int, delayTime: Long) {
        // The delay runs on the plain lifecycle scope, so it counts even while paused. Showing the
        // popup then waits until the activity is resumed.
        lifecycleScope.launch {
            delay(delayTime)
            lifecycleScope.launchWhenResumed {
                val checkKey = if (popIndex == 1) "SP_SHOWED_PLAYER_SHARE_GUIDE" else "SP_SHOWED_PLAYER_SETTING_GUIDE"
                // The flag is checked at show time, so several queued requests for the same guide
                // show it only once.
                if (SharedPrefs.get<Boolean>(this@PlayActivity, checkKey)) {
                    return@launchWhenResumed
                }
                val view = if (popIndex == 1) binding.ivShare else binding.ivSetting
                val msg = when (popIndex) {
                    1 -> "好节目分享给好友听"
                    2 -> "倍速播放、定时关闭都在这里"
                    else -> ""
                }
                val popupWindow =
                    PopupHelper.show(this@PlayActivity, view, 0, msg) {
                        // Dismissing the share guide queues the setting guide 100 ms later. The
                        // setting guide queues nothing, which ends the chain.
                        if (popIndex == 1) {
                            viewModel.positionData.postValue(100)
                        }
                    }
                val spKey = if (popIndex == 1) "SP_SHOWED_PLAYER_SHARE_GUIDE" else "SP_SHOWED_PLAYER_SETTING_GUIDE"
                // Marked as shown when the popup appears, not when it is dismissed.
                SharedPrefs.put(this@PlayActivity, spKey, true)
                lifecycleScope.launch {
                    delay(5000)
                    popupWindow.dismiss()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Hiding the sheet triggers the STATE_HIDDEN callback, which finishes the activity.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the visible event posted in onResume, so listeners learn the player is gone.
        EventBus.post(PlayActDismissEvent())
    }

    override fun onResume() {
        super.onResume()
        EventBus.post(PlayActVisibleEvent())
    }
}
