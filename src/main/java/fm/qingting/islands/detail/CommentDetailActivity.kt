/*
 * Shows one comment with its replies and lets the user like, reply to, share or delete it.
 * onCreate copies the comment and reply ids from the intent into the view model, binds the layout,
 * registers bus listeners, wires the views and observers, and only then starts loading the detail
 * and the first reply page. The commentData observer rebuilds the list header from the root
 * comment, and the shareData observer configures and opens the more dialog with its share and
 * delete actions. Bus events refresh the list when a reply is published for this comment and close
 * the screen when this comment is deleted.
 */
package fm.qingting.islands.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import fm.qingting.base.bus.CommentDetailPublishEvent
import fm.qingting.base.bus.CommentListActPublishEvent
import fm.qingting.base.bus.DelCommentEvent
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.LikeCommentEvent
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.R
import fm.qingting.islands.mine.LoginActivity
import fm.qingting.islands.net.bean.CommentBean
import fm.qingting.islands.share.SharePosterActivity
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import app.base.BaseActivity
import app.base.observePageList
import app.page.PageRegistry
import app.trace.view.TraceViewHelper
import app.core.CommentLikeAction
import app.core.GlobalConfig
import app.album.CommentAdapter
import app.album.CommentMoreDialog
import app.databinding.CommentDetailBinding
import app.databinding.ItemCommentBinding
import app.databinding.LayoutCommentDetailHeaderDividerBinding
import app.player.settings.CommentDeleteDialog
import app.player.settings.CommentAdapter as CommentMenu

class CommentDetailActivity : BaseActivity() {
    // The factory is resolved once, when the activity is constructed
    private val viewModel: CommentDetailViewModel by ViewModelFactoryProvider.sharedFactory.let { factory ->
        LazyViewModel(CommentDetailViewModel::class, { viewModelStore }, { this }, { factory })
    }
    /**
     * Assigned in onCreate before initView and observeViewModel read it, so it must not be touched
     * earlier.
     */
    lateinit var binding: CommentDetailBinding
    /**
     * The third argument forwards its value to the view model's loadCommentShare; the dialog
     * itself is opened from the shareData observer in initView.
     */
    private val commentAdapter by lazy {
        CommentAdapter(this, CommentLikeAction(viewModel), {
            viewModel.loadCommentShare(it)
        })
    }
    /**
     * Reads viewModel.commentId on first use, so it must not be created before onCreate has copied
     * the id from the intent; in this code it is first reached only from click handlers.
     */
    private val commentMenuDialog by lazy {
        CommentMenu(2, viewModel.commentId)
    }

    /**
     * Differs from rootDeleteDialog only in its body text; deleteAction picks one of the two with
     * isRootComment.
     */
    private val replyDeleteDialog by lazy {
        CommentDeleteDialog(
            getString(R.string.text_del_comment_title),
            getString(R.string.text_del_comment_content_reply),
            getString(R.string.text_confirm_del),
            getString(R.string.text_let_me_think)
        )
    }

    private val rootDeleteDialog by lazy {
        CommentDeleteDialog(
            getString(R.string.text_del_comment_title),
            getString(R.string.text_del_comment_content_root),
            getString(R.string.text_confirm_del),
            getString(R.string.text_let_me_think)
        )
    }

    private val shareDialog by lazy {
        CommentMoreDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both ids fall back to -1 when the extra is absent; start only adds the reply id when one
        // is given, so replyId is -1 in that case.
        viewModel.commentId = intent.getIntExtra(EXTRA_COMMENT_ID, -1)
        viewModel.replyId = intent.getIntExtra(EXTRA_REPLY_COMMENT_ID, -1)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_detail)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        registerEventBus()
        initView()
        observeViewModel()
        viewModel.loadDetail()
        // Runs after observeViewModel so the page-list observer is already attached when the first
        // page arrives.
        viewModel.pageTarget.refreshPage()
    }

    override fun getPageConfig(): PageRegistry.Page? {
        return null
    }

    private fun initView() {
        val recyclerView = binding.rcv
        // The menu opens only when startIfNotLoggedIn returns false; the same check guards the
        // root comment menu in showMainCommentMenu.
        commentAdapter.setOnItemClickListener { _, _, position ->
            if (!LoginActivity.startIfNotLoggedIn(this, "评论详情点击评论列表")) {
                commentMenuDialog.withTarget(commentAdapter.data[position])
                    .show(supportFragmentManager, "commentDialog")
            }
        }
        commentAdapter.isAnimationFirstOnly = true
        recyclerView.adapter = commentAdapter
        binding.bottomBar.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            showMainCommentMenu()
        }

        binding.topDetail.container.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            viewModel.programData.value?.program_id?.let { id ->
                ProgramDetailActivity.start(this, id)
            }
        }
        // A null value is handed to dealNullData and no dialog opens.
        viewModel.shareData.observe(this) {
            if (it == null) {
                viewModel.dealNullData(viewModel.shareData)
                return@observe
            }
            val commentBean = it.targetBean as CommentBean
            // All four conditions must hold; for example, with share_open and poster_open both
            // true but poster_url null, the share option stays hidden.
            val showShareButton =
                GlobalConfig.isShareOpen() && it.share_open && it.poster_open && !it.poster_url.isNullOrBlank()
            shareDialog.isShowShareOption = showShareButton
            shareDialog.isSelfComment = UserInfo.isSelf((it.targetBean as CommentBean).user_id)
            shareDialog.shareAction = {
                if (showShareButton) {
                    // The non-null assertion is reached only when showShareButton is true, which
                    // already required a non-blank poster_url.
                    SharePosterActivity.start(this, it.poster_url!!)
                }
            }
            shareDialog.deleteAction = {
                val deleteDialog = if (commentBean.isRootComment()) {
                    rootDeleteDialog
                } else {
                    replyDeleteDialog
                }
                deleteDialog.leftBtnClick = {
                    viewModel.deleteComment(commentBean)
                    deleteDialog.dismiss()
                }
                deleteDialog.show(supportFragmentManager, "comment_del_dialog")
            }
            shareDialog.show(supportFragmentManager, "share_dialog")
        }
    }


    private fun registerEventBus() {
        EventBus.registerByLifecycle(
            lifecycle,
            "评论详情刷新列表," + hashCode(),
            clazz = CommentDetailPublishEvent::class.java
        ) {
            // Events for other comments are ignored; the tag includes hashCode so each activity
            // instance keeps its own registration.
            if (viewModel.commentId != it.cmmentId) {
                return@registerByLifecycle
            }
            binding.srl.autoRefresh()
            // Skipped while programData has not loaded, since the program id is needed for the
            // list event.
            viewModel.programData.value?.program_id?.let {
                EventBus.post(
                    CommentListActPublishEvent(it, viewModel.commentId)
                )
            }
        }

        EventBus.registerByLifecycle(
            lifecycle,
            "删除评论完成，" + hashCode(),
            clazz = DelCommentEvent::class.java
        ) { delCommentEvent ->
            if (viewModel.commentId == delCommentEvent.commentBean.id) {
                finish()
            }
        }

    }

    private fun observeViewModel() {
        viewModel.pageTarget.observePageList(
            commentAdapter,
            this,
            binding.srl,
            viewModel
        )
        // Each non-null value clears the headers and adds the comment header and then the divider,
        // so the divider always sits below the comment.
        viewModel.commentData.observe(this) {
            it ?: return@observe
            commentAdapter.removeAllHeaderView()
            val headerView =
                ItemCommentBinding.inflate(layoutInflater, binding.rcv, false)
            commentAdapter.bindItem(headerView, it)
            headerView.root.setOnClickListener { view ->
                TraceViewHelper.clearTrace(view)
                showMainCommentMenu()
            }
            commentAdapter.addHeaderView(headerView.root)
            binding.rcv.scrollToPosition(0)
            // Keeps the header comment's like state in sync with likes made elsewhere
            EventBus.registerByLifecycle(
                lifecycle,
                "评论详情header的点赞同步," + hashCode(),
                clazz = LikeCommentEvent::class.java
            ) { targetCommentBean ->
                val pendingLoveBool = targetCommentBean.pendingBool
                // If the stored comment has is_love false and praise_num 10 and the event carries
                // true, it becomes true and 11; a repeated event with the same value changes
                // nothing, because is_love already matches.
                if (it.id == targetCommentBean.commentId && it.is_love != pendingLoveBool) {
                    it.is_love = pendingLoveBool
                    it.praise_num = it.praise_num + if (pendingLoveBool) 1 else -1
                }
            }
            val dividerView = LayoutCommentDetailHeaderDividerBinding.inflate(
                layoutInflater,
                binding.rcv,
                false
            )
            commentAdapter.addHeaderView(dividerView.root)
        }
    }

    private fun showMainCommentMenu() {
        // Does nothing until the root comment has loaded.
        val commentBean = viewModel.commentData.value ?: return
        if (!LoginActivity.startIfNotLoggedIn(this, "评论详情点击主评论")) {
            commentMenuDialog.withTarget(commentBean).show(supportFragmentManager, "commentDialog")
        }
    }

    companion object {
        const val EXTRA_COMMENT_ID = "comment_id"
        const val EXTRA_REPLY_COMMENT_ID = "reypy_comment_id"
        /**
         * replyCommentId is optional; when it is null the activity reads -1 as the reply id.
         */
        fun start(context: Context, commentId: Int, replyCommentId: Int? = null) {
            context.startActivity(Intent(context, CommentDetailActivity::class.java).apply {
                putExtra(EXTRA_COMMENT_ID, commentId)
                replyCommentId?.let {
                    putExtra(EXTRA_REPLY_COMMENT_ID, it)
                }
            })
        }
    }


}
