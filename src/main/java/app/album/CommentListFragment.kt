/*
 * Shows one tab of a program's comment list, either recommended or newest, backed by the
 * activity-scoped CommentListViewModel so the tabs share one view model. onCreate reads the tab
 * type and subscribes to comment-publish events, onCreateView inflates the binding and attaches
 * the adapter, onActivityCreated connects the tab's loader to that adapter, and onResume loads the
 * list the first time. A publish event for the same program triggers a pull-to-refresh only after
 * the loader has loaded once, so the two entry points never both load.
 */
package app.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.base.observePageList
import app.core.CommentLikeAction
import app.databinding.CommentListBinding
import app.album.CommentAdapter as CommentListAdapter
import app.exposure.view.ActionType
import fm.qingting.base.bus.CommentListActPublishEvent
import fm.qingting.base.bus.EventBus
import fm.qingting.islands.detail.CommentListViewModel

class CommentListFragment : BaseFragment() {
    /**
     * Set only from the arguments in onCreate, so the fragment must be created through
     * newInstance; reading it before then throws.
     */
    lateinit var tabMode: TAB_TYPE

    enum class TAB_TYPE(val rawStr: String) {
        TAB_RECOMMEND("tab_recommend"),
        TAB_NEW("tab_new"),
    }

    companion object {
        private const val ARG_TAB_TYPE = "arg_tab_type"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment CommentListFragment.
         */
        fun newInstance(param1: TAB_TYPE) = CommentListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_TAB_TYPE, param1)
            }
        }
    }

    private lateinit var binding: CommentListBinding

    /**
     * Shared with the host activity, so both tabs see the same programId, loaders and request
     * objects.
     */
    private val viewModel: CommentListViewModel by activityViewModels()

    private val adapter: CommentListAdapter by lazy {
        CommentListAdapter(
            this,
            CommentLikeAction(viewModel),
            {
                viewModel.getCommentShareBean(it)
            },
            viewModel,
        )
    }

    private fun registerPublishListener() {
        // The subscription is tied to the fragment lifecycle, and the key is suffixed with this
        // instance's hashCode so each tab registers separately.
        EventBus.registerByLifecycle(
            lifecycle,
            "评论需要刷新tab ," + hashCode(),
            clazz = CommentListActPublishEvent::class.java
        ) {
            // Events for other programs are ignored.
            if (viewModel.programId != it.programId) {
                return@registerByLifecycle
            }
            val pl = when (tabMode) {
                TAB_TYPE.TAB_RECOMMEND -> viewModel.likeLoader
                TAB_TYPE.TAB_NEW -> viewModel.newLoader
            }
            // Only reacts when the loader has already loaded; while still in reset state, onResume's
            // refreshPage already reloads the list.
            if (!pl.isResetState()) {
                binding.srl.autoRefresh()
            }
        }
    }


    /**
     * Relies on initViews having set binding.rcv.adapter in onCreateView, which runs before
     * onActivityCreated; otherwise the cast fails. Both branches differ only in which loader is
     * bound.
     */
    private fun bindListData() {
        when (tabMode) {
            TAB_TYPE.TAB_RECOMMEND -> {
                val pl = viewModel.likeLoader
                val recyclerView = binding.rcv
                binding.sortModel = pl
                pl.observePageList(
                    recyclerView.adapter as CommentListAdapter,
                    viewLifecycleOwner = viewLifecycleOwner,
                    srl = binding.srl,
                    viewModel = viewModel
                )
            }
            TAB_TYPE.TAB_NEW -> {
                val pl = viewModel.newLoader
                val recyclerView = binding.rcv
                binding.sortModel = pl
                pl.observePageList(
                    recyclerView.adapter as CommentListAdapter,
                    viewLifecycleOwner = viewLifecycleOwner,
                    srl = binding.srl,
                    viewModel = viewModel
                )
            }
        }
    }

    private fun initViews() {
        binding.rcv.adapter = adapter.apply {
            // A tap sends an analytics event, tracks the click and posts the tapped comment to
            // actionEvent for the view model's observers.
            setOnItemClickListener { _, _, position ->
                UmAnalytics.uploadEvent(UmEventBean("reply_click", "Comment"))
                viewModel!!.replyRequest.traceItem?.track(ActionType.CLICK)
                viewModel.actionEvent.setValue(adapter.data[position])
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabMode = it.getSerializable(ARG_TAB_TYPE) as TAB_TYPE
        }
        registerPublishListener()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindListData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommentListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Only the newest tab gets a filter model and a view event; the event is sent once the
        // fragment reaches started.
        if (tabMode == TAB_TYPE.TAB_NEW) {
            binding.filterModel = viewModel.newCommentRequest
            lifecycleScope.launchWhenStarted {
                UmAnalytics.uploadEvent(UmEventBean("new_comment_view", "Comment"))
            }
        }
        initViews()
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Picks the same loader that bindListData bound for this tab.
        val pl = when (tabMode) {
            TAB_TYPE.TAB_RECOMMEND -> viewModel.likeLoader
            TAB_TYPE.TAB_NEW -> viewModel.newLoader
        }
        // A loader still in reset state (not loaded yet) is loaded on resume.
        if (pl.isResetState()) {
            pl.refreshPage()
        }

    }
}
