/*
 * Shows the detail screen for one album, whose id comes in through an intent extra. onCreate puts
 * that id on the view model, binds the layout, listens for subscribe events, sets up the views and
 * the detail observer, and only then asks the view model to load the detail. The view model's
 * detail data is shared state: the event listener changes its subscription flag, and the observer
 * sends a null value to error handling. Listeners on the app bar fade the indicator background,
 * the nav background, the cover and the title as the header collapses or expands.
 */
package fm.qingting.islands.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.SubscribeAlbumEvent
import fm.qingting.islands.R
import app.album.AlbumWebDetailFragment
import app.album.ProgramListInAlbumFragment
import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.base.BaseActivity
import app.core.initExposureStateHelper
import app.databinding.AlbumDetailActivityBinding
import app.lifecycle.viewmodel.viewModel
import app.page.PageRegistry
import app.share.ShareDataBean as ShareData
import app.share.poster.SharePosterDialog
import app.trace.view.TraceViewHelper
import app.util.addOnExpandListener
import app.util.addScrollPercentListener
import app.util.initIndicatorWithVp as initIndicatorWithViewPager
import app.util.simpleAlphaAnim
import app.util.updateTopMargin

class AlbumDetailActivity : BaseActivity() {

    companion object {
        const val ALBUM_ID_KEY = "album_id"

        /**
         * A caller that is not an Activity gets FLAG_ACTIVITY_NEW_TASK, because starting an
         * activity from a non-Activity context needs a new task.
         */
        fun open(context: Context, albumId: String) {
            val intent = Intent(context, AlbumDetailActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(ALBUM_ID_KEY, albumId)
            context.startActivity(intent)
        }
    }

    override fun getPageConfig(): PageRegistry.Page? {
        return PageRegistry.Page.ALBUM
    }

    /**
     * The initializer runs when the object is built, so the flag is already set before
     * BaseActivity's onCreate runs.
     */
    init {
        statusBarPending = true
    }

    private lateinit var binding: AlbumDetailActivityBinding

    private val viewModel: AlbumDetailViewModel by viewModel()

    /**
     * These titles are in tab order, and their count is also the pager's page count, so the list
     * must match the fragment list built in setupViewPager.
     */
    private val tabTitles = listOf("节目列表", "播客介绍")

    private val navBarHeight by lazy { resources.getDimensionPixelSize(R.dimen.nav_bar_height) }

    private val shareHelper: SharePosterDialog by lazy { SharePosterDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the album id extra is missing, a toast is shown and onCreate returns before the
        // layout is bound, so none of the later setup runs.
        viewModel.albumId = intent.getStringExtra(ALBUM_ID_KEY)
            ?: run {
                Toast.makeText(this, "参数异常", Toast.LENGTH_SHORT).show()
                return
            }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_detail)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        initExposureStateHelper(this, viewModel)
        binding.commonModel = UmEventBean("subscribe_click", "Album")

        registerSubscribeEvents()
        initView()
        observeAlbumDetail()

        // The observer is attached first, so a null result from this load is already routed to
        // dealNullData.
        viewModel.loadDetail()

        // The view event is uploaded once the lifecycle has reached CREATED.
        lifecycleScope.launchWhenCreated {
            UmAnalytics.uploadEvent(UmEventBean(eventId = "album_view", page_id = "Album"))
        }
    }

    /**
     * 订阅专辑成功需要同步订阅状态
     */
    private fun registerSubscribeEvents() {
        // The tag includes this instance's hashCode, so each open detail page registers under its
        // own tag, and the listener is bound to this activity's lifecycle.
        EventBus.registerByLifecycle(lifecycle, tag = "专辑订阅状态的同步,${hashCode()}", clazz = SubscribeAlbumEvent::class.java) { bean ->
            //详情接口仍未返回时不同步
            val detail = viewModel.detailData.value ?: return@registerByLifecycle
            // pendingBool is the subscription state the event carries; it is copied onto the
            // loaded detail only when the album id matches.
            val subscribed = bean.pendingBool
            //是当前的专辑且与原来的状态不一致才设置
            if (viewModel.albumId == bean.albumId && detail.isSub != subscribed) {
                detail.isSub = subscribed
            }
        }
    }

    private fun observeAlbumDetail() {
        viewModel.detailData.observe(this, Observer {
            //详情数据为空时按错误处理
            if (it == null) {
                viewModel.dealNullData(viewModel.detailData)
            }
        })
    }

    private fun setupViewPager() {
        val pages = listOf(
            //节目列表
            ProgramListInAlbumFragment.newInstance(viewModel.albumId),
            //播客介绍
            AlbumWebDetailFragment.newInstance()
        )

        // The fragments are built once in setupViewPager, and getItem hands back those same
        // instances; with this behavior only the visible page is resumed.
        binding.vp.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int) = pages[position]

            override fun getCount() = tabTitles.size
        }

    }

    private fun initView() {
        //点击返回
        binding.backView.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            onBackPressed()
        }

        //设置蒙层高度
        binding.spaceStatusBarLine.updateTopMargin(statusBarHeight)
        // The nav line sits below both bars; for example, a 24 px status bar and a 48 px nav bar
        // give a 72 px top margin.
        binding.spaceNavLine.updateTopMargin(statusBarHeight + navBarHeight)
        // The collapsed height also keeps room for the indicator, so the tab strip stays visible
        // under the nav bar when the header is fully collapsed.
        binding.collapsingToolBar.minimumHeight = statusBarHeight + navBarHeight +
                resources.getDimensionPixelSize(R.dimen.def_indicator_height)

        //设置viewpager
        setupViewPager()
        // This runs after setupViewPager, so the indicator is linked to a pager that already has
        // its adapter.
        binding.indicator.initIndicatorWithViewPager(this, tabTitles, binding.vp)

        //展开是指标栏透明度为0，折叠时为1
        binding.appbar.addOnExpandListener(block = {
            if (it) {
                binding.viewBgIndicator.simpleAlphaAnim(0f)
            } else {
                binding.viewBgIndicator.simpleAlphaAnim(1f)
            }
        })

        //导航栏背景透明度随滑动比例变化
        binding.appbar.addScrollPercentListener(baseOffset = resources.getDimensionPixelSize(R.dimen.album_detail_indicator_top_margin)) { p ->
            binding.viewBgNav.alpha = p
        }


        // Both this listener and the one at 160 measure from the same indicator top margin, so the
        // fades for the nav bar, the cover and the title follow one scroll range.
        binding.appbar.addOnExpandListener(totalRange = resources.getDimensionPixelSize(R.dimen.album_detail_indicator_top_margin)) { expand ->
            viewModel.subscribed.value = !expand
            //展开时图片和标题透明度为0，折叠时为1
            if (expand) {
                binding.ivNavCover.simpleAlphaAnim(0f)
                binding.tvNavTitle.simpleAlphaAnim(0f)
            } else {
                binding.ivNavCover.simpleAlphaAnim(1f)
                binding.tvNavTitle.simpleAlphaAnim(1f)
            }
        }

        binding.shareButton.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UmAnalytics.uploadEvent(UmEventBean("share_click", "Album"))
            viewModel.shareData.value?.let {
                // The poster URL is passed only when poster_open is true; otherwise null is
                // passed.
                shareHelper.withPosterUrl(if (it.poster_open) it.poster_url else null)
                    .withShareData(
                        ShareData(
                            it.share_url!!,
                            it.collection_title,
                            it.description,
                            it.art_work_url600
                        )
                    ).show(supportFragmentManager, "share_dialog")
            }
        }

        //点击播客名字切换到播客介绍页
        binding.podcasterNamesText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Index 1 is AlbumWebDetailFragment, the second entry in the pages list, so this
            // depends on that order.
            binding.vp.setCurrentItem(1, true)
            viewModel.subscribeStatus.value = true
        }
    }

}
