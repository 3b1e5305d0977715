/*
 * Shows one tab of reply, like or comment notifications, chosen by the TAB_TYPE that newInstance
 * passes in and onCreate reads back. onCreateView, onActivityCreated and onResume each map tabMode
 * to the matching page list on the activity-scoped MineNotifyViewModel, so fragments in the same
 * activity share those lists. The view binds the list, onActivityCreated feeds it into the adapter
 * and swipe-refresh layout, and onResume refreshes only while the list is still in reset state.
 * Item taps open the comment detail screen under rules that depend on the tab.
 */
package app.notify.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import app.base.observePageList
import app.databinding.FragmentNotifyReplyBinding
import fm.qingting.islands.R
import fm.qingting.islands.detail.CommentDetailActivity
import fm.qingting.islands.msg.MineNotifyViewModel
import fm.qingting.islands.net.bean.NotifyMsgBean

class NotifyReplyFragment : BaseFragment() {

    /**
     * Build the fragment through newInstance, since onCreate is the only place this is set, and
     * the adapter and every later lifecycle method read it.
     */
    lateinit var tabMode: TAB_TYPE
    lateinit var binding: FragmentNotifyReplyBinding
    private val viewModel: MineNotifyViewModel by activityViewModels()

    private val adapter by lazy {
        NotifyReplyAdapter(this, R.layout.item_notify_reply)
    }

    /**
     * Opens the detail screen for root_comment_id, or for id when the root is zero or negative.
     * For example, root 12 opens 12, root 0 with id 57 opens 57, and a null root opens nothing.
     */
    private fun openComment(notifyMsgBean: NotifyMsgBean) {
        notifyMsgBean.root_comment_id?.let {
            var commentId = it.toInt()
            // Fall back to the message's own id when there is no root comment
            if (commentId <= 0) {
                commentId = notifyMsgBean.id ?: return
            }
            CommentDetailActivity.start(requireContext(), commentId)
        }
    }

    private fun initView() {
        with(binding.rcv) {
            adapter = this@NotifyReplyFragment.adapter.apply {
                setOnItemClickListener { _, _, position ->
                    val item = data[position]
                    // Taps are ignored unless both status checks on the item pass.
                    if (item.isMyStatusNormal() && item.isReplyStatusNormal()) {
                        when (tabMode) {
                            TAB_TYPE.TAB_REPLY -> openComment(item)
                            TAB_TYPE.TAB_LIKE -> {
                                // On the like tab only type 1 items open a comment; the same type
                                // selects the comment text in the adapter. A null type opens
                                // nothing.
                                if (item.type == 1) {
                                    openComment(item)
                                }
                            }
                            TAB_TYPE.TAB_COMMENT -> openComment(item)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabMode = it.getSerializable(ARG_TAB_TYPE) as TAB_TYPE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotifyReplyBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        val pageListModel = when (tabMode) {
            TAB_TYPE.TAB_REPLY -> viewModel.replyNotify
            TAB_TYPE.TAB_LIKE -> viewModel.likeNotify
            TAB_TYPE.TAB_COMMENT -> viewModel.commentNotify
        }
        binding.notifyReply = pageListModel
        initView()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val pageListModel = when (tabMode) {
            TAB_TYPE.TAB_REPLY -> viewModel.replyNotify
            TAB_TYPE.TAB_LIKE -> viewModel.likeNotify
            TAB_TYPE.TAB_COMMENT -> viewModel.commentNotify
        }
        // Observation is tied to viewLifecycleOwner and uses binding.srl, so this relies on
        // onCreateView having already run.
        pageListModel.observePageList(adapter, viewLifecycleOwner, binding.srl, viewModel)
    }

    override fun onResume() {
        super.onResume()
        val pageListModel = when (tabMode) {
            TAB_TYPE.TAB_REPLY -> viewModel.replyNotify
            TAB_TYPE.TAB_LIKE -> viewModel.likeNotify
            TAB_TYPE.TAB_COMMENT -> viewModel.commentNotify
        }
        // Each time the page returns, refresh only while the list has not loaded yet (reset state).
        if (pageListModel.isResetState()) {
            binding.srl.autoRefresh()
        }
    }

    enum class TAB_TYPE {
        TAB_REPLY,
        TAB_LIKE,
        TAB_COMMENT
    }

    companion object {
        private const val ARG_TAB_TYPE = "arg_tab_type"

        /**
         * Stores the tab as a serializable argument so that onCreate can restore tabMode,
         * including when the fragment is recreated from its arguments.
         */
        fun newInstance(param1: TAB_TYPE): NotifyReplyFragment {
            return NotifyReplyFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(ARG_TAB_TYPE, param1)
                arguments = bundle
            }
        }
    }

}
