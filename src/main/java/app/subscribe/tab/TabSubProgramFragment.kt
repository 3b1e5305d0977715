package app.subscribe.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.analytics.UmEventBean
import app.base.observePageList
import app.exposure.view.TraceItem
import app.trace.view.TraceViewHelper
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.FragmentTabSubProgramBinding
import app.databinding.EmptySubProgramBinding
import app.databinding.LayoutHeaderSubProgramRecentlyAlbumsBinding
import app.databinding.RecentlyAlbumsItemBinding
import app.databinding.SubscribeProgramItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.SubscribeAlbumEvent
import fm.qingting.base.bus.SubscribeAllOneKeyEvent
import fm.qingting.base.database.UserInfo
import fm.qingting.base.net.ListPageEntity
import fm.qingting.islands.R
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.feed.NewerRecommendActivtiy
import fm.qingting.islands.mine.LoginActivity
import fm.qingting.islands.mine.UserSubscribeActivity
import fm.qingting.islands.net.bean.SearchAlbum
import fm.qingting.islands.net.bean.SearchProgram
import fm.qingting.islands.subscribe.TabSubscribeViewModel
import kotlinx.coroutines.Job

/**
 * Shows the signed-in user's subscribed programs in a pull-to-refresh list. A header row holds
 * recently subscribed albums, and an empty layout carries the login prompt and the newcomer
 * recommendation card. The list reloads when subscription events arrive and when the login state
 * changes.
 */
class TabSubProgramFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the pager, recent albums and recommendation config are
     * shared with any other fragment that uses the same activity view model.
     */
    private val viewModel: TabSubscribeViewModel by activityViewModels()

    private lateinit var binding: FragmentTabSubProgramBinding
    private var headerBinding: LayoutHeaderSubProgramRecentlyAlbumsBinding? = null
    /**
     * Assigned only inside the ProgramAdapter init block, so it stays null until programAdapter is
     * first touched in initViews.
     */
    private var emptyBinding: EmptySubProgramBinding? = null

    private val recentAdapter by lazy {
        RecentAlbumAdapter(R.layout.item_album_sub_program_recently_albums)
    }
    private val programAdapter by lazy {
        ProgramAdapter()
    }

    /**
     * binding must be assigned before initViews, because the lazy ProgramAdapter inflates its
     * empty view into binding.rcv; the emptyBinding block runs after initViews so emptyBinding is
     * already set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentTabSubProgramBinding.inflate(inflater, container, false)
            .also {
                binding = it
                it.lifecycleOwner = viewLifecycleOwner
                it.viewModel = viewModel
                initViews()
                emptyBinding?.apply {
                    lifecycleOwner = viewLifecycleOwner
                    containerLoginViews.lifecycleOwner = viewLifecycleOwner
                }
            }.root
    }

    /**
     * Both handlers debounce the same way: a new event cancels any refresh still waiting, so
     * several events while the fragment is stopped collapse into one refreshPage call once it
     * starts. The hashCode suffix keeps each fragment instance's registration key distinct.
     */
    private fun initEvent() {
        EventBus.registerByLifecycle(
            lifecycle,
            "用户订阅状态变更,${hashCode()}",
            clazz = SubscribeAlbumEvent::class.java,
        ) {
            albumSubscribeJob?.cancel()
            albumSubscribeJob = lifecycleScope.launchWhenStarted {
                // Clearing the field as soon as the coroutine runs means a later cancel only hits
                // a refresh that has not started yet.
                albumSubscribeJob = null
                viewModel.programPager.refreshPage()
            }
        }
        EventBus.registerByLifecycle(
            lifecycle,
            "用户点击了一键订阅,${hashCode()}",
            clazz = SubscribeAllOneKeyEvent::class.java,
        ) {
            oneKeyJob?.cancel()
            oneKeyJob = lifecycleScope.launchWhenStarted {
                oneKeyJob = null
                viewModel.programPager.refreshPage()
            }
        }
    }

    /**
     * Builds the program adapter and adds the recent-albums layout as its header; that header owns
     * a second, horizontal RecyclerView driven by recentAdapter.
     */
    private fun initViews() {
        binding.rcv.apply {
            adapter = programAdapter.apply {
                headerText = getString(R.string.text_tip_data_empty_no_sub_album)
                LayoutHeaderSubProgramRecentlyAlbumsBinding.inflate(layoutInflater, binding.rcv, false).also {
                    headerBinding = it
                    it.rcv.apply {
                        adapter = recentAdapter.apply {
                            setOnItemClickListener { _, _, position ->
                                val album = data[position]
                                // collectionId is force-unwrapped, so an album without one throws
                                // here.
                                AlbumDetailActivity.open(requireContext(), album.collectionId!!)

                            }
                        }
                    }
                    it.viewAllClickAnchor.setOnClickListener { v ->
                        TraceViewHelper.clearTrace(v)
                        // UserSubscribeActivity opens only when startIfNotLoggedIn returns false;
                        // userId is then force-unwrapped.
                        if (!LoginActivity.launcher.startIfNotLoggedIn(requireContext(), "tab订阅右上按钮")) {
                            UserSubscribeActivity.start(requireContext(), UserInfo.userId!!)
                        }
                    }
                }.root.also {
                    programAdapter.addHeaderView(it)
                }
            }
        }
    }

    /**
     * Pending launchWhenStarted jobs, one per trigger, each cancelled and replaced when its
     * trigger fires again.
     */
    var recommendJob: Job? = null
    var albumSubscribeJob: Job? = null
    var oneKeyJob: Job? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initEvent()
        // Connects the pager's page list to programAdapter and the srl refresh layout; the
        // trailing block asks the view model for the newcomer recommendation config.
        viewModel.programPager.observePageList(
            programAdapter,
            this,
            binding.srl,
            viewModel,
        ) {
            viewModel.prepareNewerProgramConfigInfo()
        }
        // Login state decides how the list behaves. Signed in: refresh is on, load-more is off; an
        // empty list calls refreshPage directly, while a filled one uses autoRefresh so the pull
        // animation shows. Signed out: the config is requested at once, and the list is reset to
        // page 1 with a null list. Both gestures are turned off and programRefreshing is set to
        // true.
        UserInfo.userLD.observe(viewLifecycleOwner) {
            recommendJob?.cancel()
            if (it == null) {
                viewModel.prepareNewerProgramConfigInfo()
            }
            recommendJob = lifecycleScope.launchWhenStarted {
                recommendJob = null
                if (it != null) {
                    binding.srl.apply {
                        setEnableLoadMore(false)
                        setEnableRefresh(true)
                    }
                    if (programAdapter.data.isEmpty()) {
                        viewModel.programPager.refreshPage()
                    } else {
                        binding.srl.autoRefresh()
                    }
                } else {
                    viewModel.programPager.listData.setValue(ListPageEntity<SearchProgram>(currPage = 1, list = null))
                    binding.srl.apply {
                        setEnableLoadMore(false)
                        setEnableRefresh(false)
                    }
                    viewModel.programRefreshing.setValue(true)
                }
            }
        }

        viewModel.recentlyAlbums.observe(viewLifecycleOwner) {
            // A null value clears the header list; otherwise a mutable copy is handed to the
            // adapter.
            recentAdapter.setNewInstance(it?.toMutableList())
        }
        viewModel.newerRecommendConfig.observe(viewLifecycleOwner) {
            // Safe-call because the config can arrive before the empty layout has been inflated.
            emptyBinding?.containerNewerRecommendProgram?.config = it
        }

    }

    /**
     * Inner so it can reach the fragment's layoutInflater, binding, view model and context.
     * Creating it before onCreateView has assigned binding would fail on the lateinit access.
     */
    inner class ProgramAdapter : BaseDataBindingAdapter<SearchProgram, SubscribeProgramItemBinding>(
        R.layout.item_tab_subscribe_program
    ) {

        private var footerView: View? = null

        /**
         * Inflates the empty layout once per adapter. It wires the login button and the newcomer
         * recommendation card, and keeps the root as footerView for overlayView.
         */
        init {
            EmptySubProgramBinding.inflate(layoutInflater, binding.rcv, false)
                .also {
                    it.lifecycleOwner = this@TabSubProgramFragment.viewLifecycleOwner
                    it.containerLoginViews.lifecycleOwner = this@TabSubProgramFragment.viewLifecycleOwner
                    emptyBinding = it
                    it.containerLoginViews.tvContent.text = "登录后查看订阅的播客更新的节目"
                    it.containerLoginViews.loginButton.setOnClickListener { v ->
                        TraceViewHelper.clearTrace(v)
                        LoginActivity.launcher.start(requireContext(), "订阅节目空布局")
                    }
                    it.containerNewerRecommendProgram.root.setOnClickListener { v ->
                        TraceViewHelper.clearTrace(v)
                        NewerRecommendActivtiy.launch(requireContext(), NewerRecommendActivtiy.RecommendType.TYPE_PROGRAM)
                    }
                }.root.also {
                    footerView = it
                }
        }

        /**
         * Exposes the empty/login layout to the base adapter through overlayView; assigning it
         * replaces footerView.
         */
        override var overlayView: View?
            get() = footerView
            set(view) {
                footerView = view
            }

        /**
         * Each row gets fresh trace helpers keyed by programId. The one built with true carries
         * the exposure trace, and the two built with false carry the add-to-playlist and
         * play/pause traces.
         */
        override fun convert(binding: SubscribeProgramItemBinding, item: SearchProgram, holder: BaseViewHolder) {
            binding.traceAddToPlaylist = viewModel.createExposureStateHelper(false)
                .apply {
                    setTraceItem(TraceItem("subscribe_program_add", primaryId = item.programId, "program_id"))
                }
            binding.tracePlayPause = viewModel.createExposureStateHelper(false)
                .apply {
                    setTraceItem(TraceItem("subscribe_program_play", primaryId = item.programId, "program_id"))
                }
            binding.traceExposure = viewModel.createExposureStateHelper(true)
                .apply {
                    setTraceItem(TraceItem("subscribe_program", primaryId = item.programId, "program_id"))
                }
            binding.program = item
            binding.umEventBeanAddToList = UmEventBean("program_add_click", "Subscribe", "program_id", item.programId)
            binding.umEventBeanPlay = UmEventBean("program_play_click", "Subscribe", "program_id", item.programId)
            binding.albumNameText.setOnClickListener { v ->
                TraceViewHelper.clearTrace(v)
                // collectionId and, below, programId are force-unwrapped, so a tap on an item
                // missing either throws.
                AlbumDetailActivity.open(context, item.collectionId!!)
            }
            binding.root.setOnClickListener { v ->
                TraceViewHelper.clearTrace(v)
                ProgramDetailActivity.start(context, item.programId!!)
            }
        }
    }


    /**
     * Nested rather than inner, so it holds no fragment reference and only binds each SearchAlbum
     * into its row.
     */
    class RecentAlbumAdapter(layoutResId: Int) : BaseDataBindingAdapter<SearchAlbum, RecentlyAlbumsItemBinding>(layoutResId) {
        override fun convert(binding: RecentlyAlbumsItemBinding, item: SearchAlbum, holder: BaseViewHolder) {
            binding.searchAlbum = item
        }
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the activity-scoped view model.
         */
        fun newInstance() = TabSubProgramFragment()
    }
}
