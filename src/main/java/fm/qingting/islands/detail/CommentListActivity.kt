/*
 * Shows the comments of one program, whose id arrives as an intent extra, in a two-page pager with
 * a recommended tab and a newest tab, plus a comment counter and a bar for writing a comment.
 * onCreate stores the id in the view model before binding, then registers bus listeners, sets up
 * views and observers, and only then asks the view model for detail. Publish and delete bus events
 * keep the counter in step. actionEvent leads to login or the comment input. shareResp opens the
 * more-actions dialog, which can chain to a delete confirmation.
 */
package fm.qingting.islands.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import fm.qingting.base.bus.CommentListActPublishEvent
import fm.qingting.base.bus.DelCommentEvent
import fm.qingting.base.bus.EventBus
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.R
import fm.qingting.islands.mine.LoginActivity
import fm.qingting.islands.net.bean.CommentBean
import fm.qingting.islands.share.SharePosterActivity
import app.base.BaseActivity
import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.page.PageRegistry
import app.core.GlobalConfig
import app.core.initExposureStateHelper
import app.player.settings.CommentAdapter
import app.player.settings.CommentDeleteDialog
import app.databinding.CommentListActivityBinding
import app.album.CommentListFragment
import app.album.CommentListFragment.TAB_TYPE as TabType
import app.album.CommentMoreDialog
import app.trace.view.TraceViewHelper
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider

/**
 * 评论列表
 */
class CommentListActivity : BaseActivity() {

    /**
     * Assigned only after the program id check in onCreate passes; if the id is missing, nothing
     * else in this class touches it.
     */
    lateinit var binding: CommentListActivityBinding

    // 工厂在创建时即获取，ViewModel本身延迟创建
    private val viewModel: CommentListViewModel by ViewModelFactoryProvider.sharedFactory.let { factory ->
        LazyViewModel(CommentListViewModel::class, { viewModelStore }, { this }, { factory })
    }

    /**
     * Built on first use, so it reads the programId that onCreate has already stored in the view
     * model; the first argument is passed through unchanged.
     */
    private val commentAdapter: CommentAdapter by lazy {
        CommentAdapter(1, viewModel.programId)
    }
    /**
     * Shown when a root comment is deleted; it differs from deleteReplyDialog only in its content
     * text.
     */
    private val deleteRootDialog: CommentDeleteDialog by lazy {
        CommentDeleteDialog(
            getString(R.string.text_del_comment_title),
            getString(R.string.text_del_comment_content_root),
            getString(R.string.text_confirm_del),
            getString(R.string.text_let_me_think)
        )
    }
    private val deleteReplyDialog: CommentDeleteDialog by lazy {
        CommentDeleteDialog(
            getString(R.string.text_del_comment_title),
            getString(R.string.text_del_comment_content_reply),
            getString(R.string.text_confirm_del),
            getString(R.string.text_let_me_think)
        )
    }
    private val shareDialog: CommentMoreDialog by lazy {
        CommentMoreDialog()
    }

    override fun getPageConfig(): PageRegistry.Page? = PageRegistry.Page.COMMENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no id extra, a toast is shown and onCreate returns at once, so layout binding,
        // listeners, observers and getDetail are all skipped.
        viewModel.programId = intent.getStringExtra(PROGRAM_ID_KEY) ?: run {
            Toast.makeText(this, "参数异常", Toast.LENGTH_SHORT).show()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_list)
        binding.lifecycleOwner = this
        binding.commentListViewModel = viewModel
        initExposureStateHelper(this, viewModel)
        registerEventListeners()
        initView()
        observeViewModel()

        viewModel.getDetail()
        // The analytics upload runs once the lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            UmAnalytics.uploadEvent(UmEventBean("comment_view", "Comment"))
        }
    }

    /**
     * 订阅发布评论、删除评论事件
     */
    private fun registerEventListeners() {
        // 发布评论成功
        EventBus.registerByLifecycle(
            lifecycle,
            "发布评论成功，${hashCode()}",
            clazz = CommentListActPublishEvent::class.java
        ) {
            // 接收同一个program中的评论
            if (viewModel.programId != it.programId) {
                // Events from other programs are ignored; the hashCode in each key keeps
                // registrations separate per activity instance.
                return@registerByLifecycle
            }

            // The `!!` assumes commentCount already holds a value when the event arrives.
            viewModel.commentCount.value = viewModel.commentCount.value!! + 1

            // 根评论切换到最新tab，回复不做处理
            if (it.rootCommentId == null) {
                // Index 1 is the newest tab, following the fragment order in setupViewPager.
                binding.vp.currentItem = 1
            }
        }

        // 删除评论成功
        EventBus.registerByLifecycle(
            lifecycle,
            "删除评论成功，${hashCode()}",
            clazz = DelCommentEvent::class.java
        ) { delCommentEvent ->
            val commentBean = delCommentEvent.commentBean
            // A `when` with a single branch, so it acts as an equality check between the program
            // id and the deleted comment's object_id.
            when (viewModel.programId) {
                commentBean.object_id -> {
                    // Deleting a root comment also removes its replies. For example, a count of 10
                    // minus a root with count 3 gives 10 - 1 - 3 = 6.
                    viewModel.commentCount.value = if (commentBean.isRootComment()) {
                        viewModel.commentCount.value!! - 1 - commentBean.count
                    } else {
                        viewModel.commentCount.value!! - 1
                    }
                }
            }
        }
    }

    /**
     * 订阅viewModel数据
     */
    private fun observeViewModel() {
        viewModel.commentCount.observe(this) {
            binding.tvCommentCount.text = it.toString()
        }

        viewModel.actionEvent.observe(this) {
            // When startIfNotLoggedIn returns true (login opened), no dialog is shown.
            if (LoginActivity.startIfNotLoggedIn(this, "节目评论列表页")) {
                return@observe
            }
            commentAdapter.withTarget(it)
                .show(supportFragmentManager, "comment_dialog")
        }

        viewModel.shareResp.observe(this) {
            if (it == null) {
                // A null response is passed back to the view model to handle.
                viewModel.dealNullData(viewModel.shareResp)
            } else {
                // The cast assumes every share response here carries a CommentBean as its target.
                val bean = it.targetBean as CommentBean
                val showShareOption =
                    GlobalConfig.isShareOpen() && it.share_open && it.poster_open && !it.poster_url.isNullOrBlank()
                // shareDialog is a single lazy instance, so its flags and actions are reassigned
                // on every emission before it is shown.
                shareDialog.isShowShareOption = showShareOption
                shareDialog.isSelfComment = UserInfo.isSelf(bean.user_id)
                shareDialog.shareAction = {
                    if (showShareOption) {
                        SharePosterActivity.start(this@CommentListActivity, it.poster_url!!)
                    }
                }
                // The confirmation text depends on whether the comment is a root or a reply;
                // leftBtnClick triggers the deletion and then closes that dialog.
                shareDialog.deleteAction = {
                    val deleteDialog = if (bean.isRootComment()) deleteRootDialog else deleteReplyDialog
                    deleteDialog.leftBtnClick = {
                        viewModel.delComment(bean)
                        deleteDialog.dismiss()
                    }
                    deleteDialog.show(supportFragmentManager, "comment_del_dialog")
                }
                shareDialog.show(supportFragmentManager, "share_dialog")
            }
        }
    }

    /**
     * 初始化View
     */
    private fun initView() {
        setupViewPager()
        // Tab clicks only move the pager; the page listener then updates tabIndex, so swipes and
        // clicks follow the same path.
        binding.recommendTab.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            binding.vp.currentItem = 0
        }
        binding.newTab.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            binding.vp.currentItem = 1
        }
        binding.bottomBar.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UmAnalytics.uploadEvent(UmEventBean("send_comment_click", "Comment"))
            // Setting actionEvent fires the observer in observeViewModel, which shows either the
            // login page or the comment dialog.
            viewModel.actionEvent.value = viewModel.programId
        }
        binding.topDetail.container.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Until detail has loaded, contentProgram is null and the tap does nothing.
            val program = viewModel.contentProgram.value
            program?.program_id?.let { programId ->
                ProgramDetailActivity.start(this, programId)
            }
        }
    }

    /**
     * 配置ViewPager
     */
    private fun setupViewPager() {
        // Both fragments are created eagerly. Index 0 is the recommended tab and index 1 is the
        // newest tab, matching the click handlers.
        val fragments = listOf(
            CommentListFragment.newInstance(TabType.TAB_RECOMMEND),
            CommentListFragment.newInstance(TabType.TAB_NEW)
        )
        // The second argument is the FragmentPagerAdapter behavior flag.
        binding.vp.adapter = object : FragmentPagerAdapter(supportFragmentManager, 1) {
            override fun getItem(position: Int) = fragments[position]
            override fun getCount() = fragments.size
        }
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // tabIndex mirrors the selected page, whether the change came from a swipe or a
                // tab click.
                viewModel.tabIndex.value = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    companion object {

        /**
         * 评论列表页Intent
         */
        const val PROGRAM_ID_KEY = "program_id"

        /**
         * 评论列表activity
         */
        fun start(context: Context, programId: String) {
            // Puts the id under PROGRAM_ID_KEY, the same key onCreate reads back.
            val intent = Intent(context, CommentListActivity::class.java)
            intent.putExtra(PROGRAM_ID_KEY, programId)
            context.startActivity(intent)
        }
    }
}
