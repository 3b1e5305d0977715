/*
 * Shows the home feed tab: a collapsing app bar with a greeting line and an optional banner image
 * above a pull-to-refresh list of feed items. Refresh and load-more gestures go to
 * TabMainViewModel, and the fragment renders its LiveData. Banner data restyles the header, feed
 * lists replace or extend the adapter, and null results switch the list to error or empty views. A
 * dismissible header for new users is added from the recommend config. onCreateView must run first
 * so binding exists, and observers are then registered in onActivityCreated against the view
 * lifecycle.
 */
package app.feed.adapter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.base.BaseActivity
import app.base.BaseFragment
import app.core.initExposureStateHelper
import app.core.setDefaultEmptyDataView
import app.core.setDefaultNetErrView
import app.core.setDefaultServiceErrView
import app.databinding.EmptyViewBinding
import app.databinding.EmptyNetErrorBinding
import app.databinding.LayoutEmptyViewServiceErrBinding
import app.databinding.LayoutNewerRecommendProgramBinding
import app.databinding.TabMainFragmentBinding
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import app.page.PageRegistry
import app.trace.view.TraceViewHelper
import app.util.AppBarOffsetListener
import app.util.ScreenUtils
import app.util.SharedPrefs
import app.util.addOnExpandListener
import app.util.setUrlImage
import app.util.simpleAlphaAnim
import app.util.updateTopMargin
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.R
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.feed.NewerRecommendActivtiy
import fm.qingting.islands.feed.TabMainViewModel
import fm.qingting.islands.search.SearchActivity
import fm.qingting.islands.web.WebActivity

class TabMainFragment : BaseFragment() {
    init {
        pageName = "tabMain"
    }

    /**
     * The view model is tied to this fragment's own viewModelStore and the shared factory, so it
     * outlives a recreated view.
     */
    private val viewModel: TabMainViewModel by run {
        val factory = ViewModelFactoryProvider.sharedFactory
        LazyViewModel(TabMainViewModel::class, { viewModelStore }, { this }, { factory })
    }
    /**
     * Set in initViews. While it is still null, both status-bar getters skip their collapsed
     * check.
     */
    private var offsetListener: AppBarOffsetListener? = null
    private lateinit var binding: TabMainFragmentBinding
    /**
     * Built once and kept across view recreation, like the three lazily inflated state views
     * below, which are handed to this adapter as its empty view.
     */
    private val feedAdapterLazy by lazy {
        MainFeedAdapter(viewModel, { lifecycleScope }, { lifecycle })
    }
    private val serviceErrorViewLazy by lazy {
        LayoutEmptyViewServiceErrBinding.inflate(layoutInflater).root
    }
    private val netErrorViewLazy by lazy {
        EmptyNetErrorBinding.inflate(layoutInflater).root
    }
    private val dataEmptyViewLazy by lazy {
        EmptyViewBinding.inflate(layoutInflater).root
    }

    /**
     * White only while the bar is expanded (or no listener exists yet) and the banner has a
     * non-blank image URL.
     */
    override fun getDayStatusBarWhite(): Boolean {
        if (offsetListener?.expanded == false) {
            return false
        }
        return hasBannerImage()
    }

    override fun getNightStatusBarWhite(): Boolean {
        if (offsetListener?.expanded == false) {
            return true
        }
        return hasBannerImage() || true
    }

    override fun getPageConfig(): PageRegistry.Page? {
        return PageRegistry.Page.HOME
    }

    private fun observeUser() {
        // Any emission of the user LiveData, including a value already set when observing starts,
        // triggers a feed refresh.
        UserInfo.userLD.observe(viewLifecycleOwner) { viewModel.refreshFeed() }
    }

    private fun observeViewModel() {
        viewModel.welcomeBanner.observe(viewLifecycleOwner) {
            binding.tvBannerText.text = it.content
        }
        viewModel.bannerImg.observe(viewLifecycleOwner) {
            run {
                // Without banner data the header goes back to its plain look: black search icon,
                // no backgrounds, no top padding on the list, and dark text.
                if (it == null) {
                    binding.ivBanner.setImageDrawable(null)
                    binding.searchImage.setImageResource(R.drawable.ic_search_black)
                    binding.searchImage.setBackgroundResource(0)
                    binding.refreshLayout.setBackgroundResource(0)
                    binding.rcv.updatePadding(top = ScreenUtils.dpToPxInt(0))

                    binding.tvBannerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.fontColor_1_222426))
                    binding.tvTime.setTextColor(
                        ContextCompat.getColor(requireContext(), fm.qingting.base.R.color.fontColor_3_ADAFB3)
                    )
                    requireLogin()
                } else {
                    // With banner data the image is loaded, the search icon turns white on a dark
                    // oval, and the list gets a rounded top background and 16dp top padding. Both
                    // branches end by calling requireLogin.
                    binding.ivBanner.setUrlImage(it.banner_img)
                    binding.searchImage.setImageResource(R.drawable.ic_search_white)
                    binding.searchImage.setBackgroundResource(R.drawable.shape_bg_search_oval_black)
                    binding.refreshLayout.setBackgroundResource(R.drawable.shape_bg_main_feed_list_top_corner)
                    binding.rcv.updatePadding(top = ScreenUtils.dpToPxInt(16))

                    val textColor = Color.parseColor("#FFFFFF")
                    binding.tvBannerText.setTextColor(textColor)
                    binding.tvTime.setTextColor(textColor)
                    requireLogin()
                }
            }
        }
        viewModel.message.observe(viewLifecycleOwner) {
            binding.tvTime.text = it
        }
        viewModel.feedItems.observe(viewLifecycleOwner) {
            // The refresh indicator is stopped before branching, so it ends on success, failure
            // and empty results alike.
            binding.refreshLayout.finishRefresh()
            val onDataEmpty: () -> Unit = {
                feedAdapterLazy.setDefaultEmptyDataView(dataEmptyViewLazy)
                binding.refreshLayout.setEnableLoadMore(false)
            }
            // A null list marks a failed load: the adapter is cleared and dealNullData
            // picks the service-error, network-error or empty view, each retrying with
            // refreshFeed.
            if (it == null) {
                feedAdapterLazy.setNewInstance(null)
                viewModel.dealNullData(viewModel.feedItems, {
                    feedAdapterLazy.setDefaultServiceErrView(serviceErrorViewLazy) {
                        viewModel.refreshFeed()
                    }
                }, {
                    feedAdapterLazy.setDefaultNetErrView(netErrorViewLazy) {
                        viewModel.refreshFeed()
                    }
                }, emptyDataBlock = onDataEmpty)
            } else {
                // The adapter gets its own copy, so later addData calls append to a list separate
                // from the one emitted.
                feedAdapterLazy.setNewInstance(it.toMutableList())
                // A non-empty first page re-enables load-more, which an earlier empty or exhausted
                // page may have turned off.
                if (it.isNotEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(true)
                } else {
                    onDataEmpty()
                }
            }
        }

        viewModel.moreFeedItems.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadMore()
            // A failed page keeps the rows already shown. Only the empty block is passed, and it
            // disables load-more.
            if (it == null) {
                viewModel.dealNullData(viewModel.moreFeedItems, emptyDataBlock = {
                    binding.refreshLayout.setEnableLoadMore(false)
                })
            } else {
                if (it.isNotEmpty()) {
                    feedAdapterLazy.addData(it)
                    binding.refreshLayout.setEnableLoadMore(true)
                } else {
                    // An empty page means there is nothing more to load.
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            }
        }

        viewModel.newerRecommendConfig.observe(viewLifecycleOwner) { config ->
            if (config == null) return@observe

            // For users who are not new, or once the view model says the header should not show,
            // any header is removed and marked as shown.
            if (!config.is_new_user || !viewModel.shouldShowNewerHeader()) {
                feedAdapterLazy.removeAllHeaderView()
                viewModel.markFeedNewerHeaderShown()
                return@observe
            }

            // Guards against stacking a second header when the config LiveData emits again.
            if (feedAdapterLazy.hasHeaderLayout()) return@observe

            val headerBinding = LayoutNewerRecommendProgramBinding.inflate(
                layoutInflater, binding.rcv, false
            )
            headerBinding.config = config

            // Closing removes the header and records that it was shown. Tapping the header body
            // opens the program recommendations instead.
            headerBinding.ivClose.setOnClickListener {
                TraceViewHelper.clearTrace(it)
                feedAdapterLazy.removeAllHeaderView()
                viewModel.markFeedNewerHeaderShown()
            }
            headerBinding.root.setOnClickListener {
                TraceViewHelper.clearTrace(it)
                NewerRecommendActivtiy.launch(requireContext(), NewerRecommendActivtiy.RecommendType.TYPE_PROGRAM)
            }

            feedAdapterLazy.addHeaderView(headerBinding.root)

            // The first time the header appears, the current time is saved under this preference
            // key.
            if (viewModel.firstShowTime == -1L) {
                SharedPrefs.put(
                    requireContext(), "SP_FIRST_SHOW_TIME_FEED_NEWER_HEADER", System.currentTimeMillis()
                )
            }
        }
    }

    private fun initViews() {
        // Example: a 72px status bar with 48dp at density 3 (144px) gives a 216px nav bar and
        // collapsing minimum height. The bar collapses down to exactly the nav bar, whose 72px top
        // padding keeps its content below the status bar.
        binding.spaceStatusBarLine.updateTopMargin(statusBarHeight)
        val navBarHeight = ScreenUtils.dpToPxInt(48)
        binding.collapsingToolBar.minimumHeight = statusBarHeight + navBarHeight
        binding.navBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = statusBarHeight + navBarHeight
        }
        binding.navBar.updatePadding(top = statusBarHeight)
        // The nav bar fades out while the app bar is expanded and fades in once it collapses.
        offsetListener = binding.appbar.addOnExpandListener {
            if (it) {
                binding.navBar.simpleAlphaAnim(0F)
            } else {
                binding.navBar.simpleAlphaAnim(1F)
            }
            requireLogin()
        }
        // The greeting in the nav bar and the one in the banner share one click path.
        binding.bannerTextNav.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            onGreetingsClick()
        }
        binding.tvBannerText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            onGreetingsClick()
        }
        binding.ivBanner.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Taps do nothing until banner data has arrived.
            viewModel.bannerImg.value?.let {
                openBannerLink(it.type, it.url, requireContext())
            }
        }
        binding.rcv.adapter = feedAdapterLazy
        // Pull-to-refresh and load-more only call the view model. The indicators are stopped later
        // by the feedItems and moreFeedItems observers.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refreshFeed()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadMoreFeed()
            }
        })
        binding.searchImage.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Both search icons open search with the same source label.
            SearchActivity.start(requireActivity(), "\u9996\u9875")
        }
        binding.searchNavImage.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            SearchActivity.start(requireActivity(), "\u9996\u9875")
        }
    }

    /**
     * Type 1 opens a web page, 3 an album and 4 a program, with url passed as the target. Any
     * other type, including null, is ignored.
     */
    private fun openBannerLink(type: Int?, url: String?, context: Context) {
        when (type) {
            1 -> WebActivity.Launcher.start(context, url!!)
            3 -> AlbumDetailActivity.open(context, url!!)
            4 -> ProgramDetailActivity.start(context, url!!)
        }
    }

    private fun onGreetingsClick() {
        // The event is logged before the banner check, so taps count even when no greeting data
        // exists.
        UmAnalytics.uploadEvent(UmEventBean("greetings_click", "Home"))
        viewModel.welcomeBanner.value?.let {
            openBannerLink(it.type, it.url, requireContext())
        }
    }

    /**
     * Casts the host to BaseActivity, so a host of another type throws ClassCastException. It is
     * called after each banner restyle and each expand change.
     */
    private fun requireLogin() {
        (requireActivity() as BaseActivity).onSetupComplete()
    }

    // 辅助方法，检查是否有 banner 图片
    private fun hasBannerImage(): Boolean {
        return try {
            // A missing value, a missing field or blank text all yield false.
            viewModel.bannerImg.value?.banner_img?.isNotBlank() == true
        } catch (e: Exception) {
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is assigned before initViews, which reads it; lifecycleOwner lets the layout's
        // data bindings follow this fragment's view lifecycle.
        return TabMainFragmentBinding.inflate(inflater, container, false).apply {
            binding = this
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@TabMainFragment.viewModel
            // Registers exposure tracking for this fragment with the view model.
            initExposureStateHelper(this@TabMainFragment, this@TabMainFragment.viewModel)
            initViews()
            // Uses the fragment's scope, so the view event is sent once the fragment is started,
            // once for each view creation.
            lifecycleScope.launchWhenStarted {
                UmAnalytics.uploadEvent(UmEventBean("home_view", "Home"))
            }
        }.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered here, after onCreateView has set binding. Using viewLifecycleOwner gives a
        // recreated view fresh observers and drops the old ones.
        observeViewModel()
        observeUser()
        viewModel.bindLoadingToLifecycle(this)
    }

    companion object {
        /**
         * Takes no arguments, because all state comes from the view model and user LiveData.
         */
        fun newInstance(): TabMainFragment {
            return TabMainFragment()
        }
    }
}
