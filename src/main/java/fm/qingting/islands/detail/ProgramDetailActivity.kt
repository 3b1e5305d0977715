/*
 * Shows one program's detail page: a web view that loads a timeline URL built from the program id
 * and day or night mode, framed by native header, navigation and action views bound to
 * ProgramDetailViewModel. onCreate reads the id from the intent, binds the layout, registers bus
 * listeners, wires the views, starts the observers and the web load, then asks the view model to
 * load the detail data. Bus events for collecting, subscribing and comment changes patch the
 * cached detail, bump the comment count or reload. Global player state drives the play button only
 * while this program is the current one.
 */
package fm.qingting.islands.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.page.PageRegistry
import app.share.ShareDataBean as ShareData
import app.util.ScreenUtils
import app.util.simpleAlphaAnim
import app.util.updateTopMargin
import app.core.AppUrls
import app.databinding.ProgramDetailBinding
import app.core.initExposureStateHelper
import app.player.PlayerManager
import app.share.poster.SharePosterDialog
import app.player.settings.PlayerCallback
import app.trace.view.TraceViewHelper
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import fm.qingting.base.bus.CollectProgramEvent
import fm.qingting.base.bus.CommentListActPublishEvent
import fm.qingting.base.bus.DelCommentEvent
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.SubscribeAlbumEvent
import fm.qingting.base.view.ScrollViewWithScrollListener
import fm.qingting.islands.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgramDetailActivity : BaseActivity() {
    init {
        // Runs during construction, so the flag is already set before any lifecycle callback,
        // including BaseActivity's onCreate.
        statusBarPending = true
    }

    companion object {
        const val PROGRAM_ID_KEY = "program_id"
        fun start(context: Context, programId: String) {
            val intent = Intent(context, ProgramDetailActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
            // that is not an Activity, such as an application or service context.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(PROGRAM_ID_KEY, programId)
            context.startActivity(intent)
        }
    }

    override fun getPageConfig(): PageRegistry.Page? {
        return PageRegistry.Page.PROGRAM
    }

    lateinit var binding: ProgramDetailBinding
    /**
     * Lazy because resources are not available until the activity is attached; it is first read in
     * initView.
     */
    private val navBarHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.nav_bar_height)
    }
    private val viewModel by run {
        // The shared factory is read once at construction, while the store and owner are lambdas,
        // so viewModelStore is only touched when the view model is first used.
        val sharedFactory = ViewModelFactoryProvider.sharedFactory
        LazyViewModel(
            ProgramDetailViewModel::class,
            storeProducer = { viewModelStore },
            lifecycleOwnerProducer = { this },
            factoryProducer = { sharedFactory },
        )
    }

    /**
     * Each tag ends with this instance's hash code, so two open detail pages register separate
     * listeners instead of clashing.
     */
    private fun registerEventBus() {
        //收藏 取消收藏
        EventBus.registerByLifecycle(
            this.lifecycle,
            "节目收藏状态的同步," + this.hashCode(),
            clazz = CollectProgramEvent::class.java
        ) { targetBean ->
            //刷新详情
            val detailResp = viewModel.detailLiveData.value
            // Events arriving before the detail has loaded are ignored; later ones mutate
            // contentProgram in place instead of posting a new LiveData value.
            if (detailResp != null) {
                val pendingBool = targetBean.pendingBool
                if (viewModel.programId == targetBean.programId) {
                    if (detailResp.contentProgram.is_collect != pendingBool) {
                        detailResp.contentProgram.is_collect = pendingBool
                    }
                }
            }
        }
        //专辑订阅
        EventBus.registerByLifecycle(this.lifecycle, "专辑订阅状态的同步," + this.hashCode(), clazz = SubscribeAlbumEvent::class.java) {
            //刷新详情
            val detailResp = viewModel.detailLiveData.value
            if (detailResp != null) {
                val isSub = it.pendingBool
                // Matched on album id rather than program id, so subscribing from any program of
                // the same album updates this page.
                if (detailResp.contentProgram.collection_id == it.albumId) {
                    if (detailResp.contentProgram.is_sub != isSub) {
                        detailResp.contentProgram.is_sub = isSub
                    }
                }
            }
        }
        //发送评论
        EventBus.registerByLifecycle(this.lifecycle, "发布评论成功," + this.hashCode(), clazz = CommentListActPublishEvent::class.java) {
            if (viewModel.programId == it.programId) {
                // The count is incremented locally rather than reloaded from the server.
                viewModel.commentCount.value = viewModel.commentCount.value!! + 1
            }
        }
        //删除评论 刷新详情
        EventBus.registerByLifecycle(this.lifecycle, "删除评论成功," + this.hashCode(), clazz = DelCommentEvent::class.java) {
            // A deletion reloads the whole detail when the deleted comment's object_id is this
            // program's id.
            if (viewModel.programId == it.commentBean.object_id) {
                viewModel.loadDetail()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.detailLiveData.observe(this) {
            if (it == null) {
                // A null detail is handed back to the view model's dealNullData together with the
                // LiveData it came from.
                viewModel.dealNullData(viewModel.detailLiveData)
            }
        }
        //播放
        PlayerManager.playStateLd.observe(this) {
            // Player state is global, so the button follows it only while this program is the
            // current one; a null playingFlag leaves the button unchanged.
            if (viewModel.programId == PlayerManager.currentProgram?.programId) { //表示播放的当前节目
                it.playingFlag?.let { playing ->
                    binding.btnPlay.isSelected = playing
                }
            }
        }
        // Called last so that the web view's load-finish and JS callbacks, installed in initView,
        // are already in place.
        loadDetailUrl()
    }

    private fun loadDetailUrl() {
        // For example, program id 42 in day mode appends "42&type=1" to the base URL, and
        // "42&type=2" in night mode.
        val url = "${AppUrls.timeAxisUrl}${viewModel.programId}&type=${if (isDayMode()) 1 else 2}"
        Log.i("dev", "节目详情url: $url")
        binding.webview.loadUrl(url)
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            onBackPressed()
        }
        binding.spaceStatusBarLine.updateTopMargin(statusBarHeight)
        binding.spaceNavLine.updateTopMargin(statusBarHeight + navBarHeight)

        binding.emptyViewServiceErr.tvContent.text = "加载失败，请重试"
        // Retry reloads only the web page and resets shareCount to 0; the load-finish callback
        // below then sets it to 1 on success or 3 on failure.
        binding.emptyViewServiceErr.reloadText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            loadDetailUrl()
            viewModel.shareCount.value = 0
        }

        binding.webview.setOnLoadFinishCallBack { loadSuccess: Boolean ->
            viewModel.shareCount.value = if (loadSuccess) 1 else 3
        }
        binding.webview.setAutoErrHideHeight(true)
        binding.webview.setJsCallBack(object : PlayerCallback {
            override fun onPageHeightCallBack(height: Int) {
                // Each JS callback is dispatched to Main, so view changes run on the UI thread
                // whatever thread calls it, and they are dropped once the lifecycle scope is
                // cancelled.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.webview.setWebViewHeight(height)
                }
            }

            override fun onPagecontentReady() {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.webview.onPageContentReady()
                }
            }

            override fun onClickTimeNode(time: Int) {
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.program.value!!.getPlayerData().apply {
                        // Seeks only when the duration is known and the tapped time is below it:
                        // with duration 1800, a time of 300 starts playback there, while 2000 is
                        // ignored.
                        if (duration != null && time < duration!!) {
                            PlayerManager.playProgram(this, time.toLong())
                        }
                    }
                }
            }

        })
        binding.scrollView.setListener(object : ScrollViewWithScrollListener.ScrollChangeListener {
            var navVisible = false
                set(value) {
                    // Animates only on a change of state, not on every scroll event.
                    if (value != field) {
                        showBgNav(value)
                        field = value
                    }
                }
            val alphaThreshold = ScreenUtils.dpToPxInt(70)
            val bgThreshold = ScreenUtils.dpToPxInt(12)
            private fun showBgNav(show: Boolean) {
                binding.viewBgNav.simpleAlphaAnim(if (show) 1f else 0f)
            }

            // Two thresholds apply: past 12dp the nav background fades in, and past 70dp favorited
            // becomes true; at 40dp the background shows but favorited stays false.
            override fun onScrolled(y: Int) {
                viewModel.favorited.value = y >= alphaThreshold
                navVisible = y >= bgThreshold
            }
        })

        binding.ivComment.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UmAnalytics.uploadEvent(UmEventBean("comment_click", "Program"))
            CommentListActivity.start(this, viewModel.programId)
        }
        binding.tvAlbumName.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            viewModel.program.value?.collection_id?.let { collectionsId ->
                AlbumDetailActivity.open(this, collectionsId)
            }
        }
        binding.ivShare.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UmAnalytics.uploadEvent(UmEventBean("share_click", "Program"))
            // Nothing happens while the share data is null; the poster URL is passed only when
            // poster_open is set.
            viewModel.share.value?.apply {
                val sharePosterDialog = sharePosterDialog.withPosterUrl(
                    if (poster_open) poster_url else null
                ).withShareData(
                    ShareData(
                        share_url!!,
                        program_title,
                        collection_title,
                        image_url,
                    )
                )
                sharePosterDialog.show(supportFragmentManager, "share_dialog")
            }
        }
    }

    /**
     * One dialog instance is reused on every share tap.
     */
    private val sharePosterDialog by lazy { SharePosterDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an id, onCreate shows a toast and returns before binding is set, so none of the
        // setup below runs on that path.
        intent.getStringExtra(PROGRAM_ID_KEY)?.let {
            viewModel.programId = it
        } ?: let {
            Toast.makeText(this, "参数异常", Toast.LENGTH_SHORT).show()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_program_detail)
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh
        // automatically.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        initExposureStateHelper(this, viewModel)
        binding.setShareHandler(UmEventBean("collection_click", "Program"))
        binding.setPlayHandler(UmEventBean("subscribe_click", "Program"))
        binding.setCommentHandler(UmEventBean("play_click", "Program"))
        binding.setCollectHandler(UmEventBean("add_click", "Program"))

        // The order matters: observeViewModel calls loadDetailUrl on binding.webview, whose
        // callbacks are configured in initView.
        registerEventBus()
        initView()
        observeViewModel()
        viewModel.loadDetail()
        // Records the page view once the lifecycle has reached at least CREATED.
        lifecycleScope.launchWhenCreated {
            UmAnalytics.uploadEvent(UmEventBean("program_view", "Program"))
        }
    }
}
