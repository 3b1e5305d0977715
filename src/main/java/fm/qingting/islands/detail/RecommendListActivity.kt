/*
 * Shows the recommendation list for one program. onCreate reads the program id from the launching
 * intent, binds the layout to RecommendListViewModel, subscribes to bus events, then starts the
 * first load and paging refresh. The view model's paging feeds the adapter and the count,
 * hotRecommend rebuilds a single header row, and shareResult opens either a share sheet or a
 * poster screen. Publish and delete events are filtered by program id and update the shared
 * program and count state in place. Dialogs are built lazily on first access.
 */
package fm.qingting.islands.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import fm.common.mvvm.ext.FactoryViewModelLazy
import fm.common.mvvm.ext.defaultViewModelFactory

import fm.qingting.base.BaseActivity
import fm.qingting.base.bus.DelRecommendEvent
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.LikeRecommendEvent
import fm.qingting.base.bus.RecommendPublishEvent
import fm.qingting.base.database.UserInfo
import fm.qingting.base.page.type.PageType
import fm.qingting.base.stat.StatEvent
import fm.qingting.base.stat.StatManager
import fm.qingting.base.updateAndR
import fm.qingting.base.util.SpUtil
import fm.qingting.islands.R
import fm.qingting.islands.ShareConfig
import fm.qingting.islands.databinding.ActivityRecommendListBinding
import fm.qingting.islands.databinding.ItemRecommendBinding
import fm.qingting.islands.dialog.ConfirmDialog
import fm.qingting.islands.dialog.RecommendDialog
import fm.qingting.islands.mine.LoginActivity
import fm.qingting.islands.net.bean.PushList
import fm.qingting.islands.net.bean.ShareResp
import fm.qingting.islands.registerListener
import fm.qingting.islands.share.SharePosterActivity
import fm.qingting.islands.view.DescribeDialog
import fm.qingting.islands.view.RecommendAdapter
import fm.qingting.islands.view.ShareDialog
import fm.qingting.track.click.ClickTracker

import kotlin.math.max

class RecommendListActivity : BaseActivity() {
    override fun getPageType(): PageType? = PageType.AMWAY

    lateinit var binding: ActivityRecommendListBinding

    companion object {
        const val PROGRAM_ID_KEY = "program_id"

        /**
         * Callers must supply the id under PROGRAM_ID_KEY; without it onCreate shows a toast and
         * stops before any layout is set.
         */
        fun start(context: Context, programId: String) {
            val intent = Intent(context, RecommendListActivity::class.java)
            intent.putExtra(PROGRAM_ID_KEY, programId)
            context.startActivity(intent)
        }
    }

    /**
     * The view model lives in this activity's viewModelStore, so it survives configuration changes
     * and keeps programId.
     */
    private val viewModel: RecommendListViewModel by defaultViewModelFactory().let { factory ->
        FactoryViewModelLazy(RecommendListViewModel::class, { viewModelStore }, { this }, { factory })
    }
    private val recommendDialog: RecommendDialog by lazy {
        RecommendDialog(viewModel.programId)
    }
    private val shareDialog: ShareDialog by lazy {
        ShareDialog()
    }
    private val adapter: RecommendAdapter by lazy {
        // The item callback forwards a share request to the view model, and its answer comes back
        // through shareResult.
        RecommendAdapter(this, viewModel) { viewModel.shareRecommend(it) }
    }
    private val commentDialog: ConfirmDialog by lazy {
        ConfirmDialog(getString(R.string.text_del_comment_title), getString(R.string.text_del_comment_content_reply),
                getString(R.string.text_confirm_del), getString(R.string.text_let_me_think))
    }
    private val describeDialog: DescribeDialog by lazy {
        // The intro dialog's action opens the compose dialog only while the bottom bar is
        // clickable, so it follows the same enabled state as the bar.
        DescribeDialog {
            with(binding) {
                if (this.bottomBar.isClickable) {
                    openRecommendDialog()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a missing extra, binding stays uninitialised, so nothing after this return may run.
        viewModel.programId = intent.getStringExtra(PROGRAM_ID_KEY)
                ?: return Toast.makeText(this, "参数异常", Toast.LENGTH_SHORT).show()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recommend_list)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // programId is already set here, and the listeners, the lazy recommendDialog and loadData
        // all read it.
        registerListener(this, viewModel)
        registerEventListeners()
        initView()
        observeData()
        viewModel.loadData()
        viewModel.recommendPaging.refresh()
        // Runs once the page first reaches resumed. The intro dialog appears only while the stored
        // flag is false, and the flag is written right after it is shown.
        lifecycleScope.launchWhenResumed {
            StatManager.track(StatEvent("amway_view", "Amway"))
            SpUtil.run {
                val had = getSharePref().getBoolean("SP_HAD_SHOW_ANLI_DESCRIBE", false)
                if (!had) {
                    describeDialog.show(supportFragmentManager, "anli_des")
                    edit(this@RecommendListActivity, "SP_HAD_SHOW_ANLI_DESCRIBE", true)
                }
            }
        }
    }

    private fun initView() {
        binding.rcv.adapter = adapter
        binding.bottomBar.setOnClickListener {
            ClickTracker.trackClick(it)
            StatManager.track(StatEvent("send_amway_click", "Amway"))
            openRecommendDialog()
        }

        binding.programInfo.clContent.setOnClickListener {
            ClickTracker.trackClick(it)
            // Navigation happens only after the program has loaded with an id.
            viewModel.program.value?.program_id?.let { programId ->
                ProgramDetailActivity.start(this, programId)
            }

        }
    }

    private fun registerEventListeners() {
        // The hashCode in the tag keeps each activity instance's registration separate, and the
        // lifecycle binding removes it with the page.
        EventBus.registerByLifecycle(lifecycle, "安利发布成功，需要刷新安利," + hashCode(),
                event = RecommendPublishEvent::class.java) {
            if (viewModel.programId != it.programId) {
                return@registerByLifecycle
            }
            binding.srl.autoRefresh()
            // The program is marked as pushed in place. Fetching share info for the new
            // recommendation then drives shareResult, which takes the no-targetBean branch.
            viewModel.program.value?.is_push = true
            viewModel.fetchShareInfo(it.recommendId)
        }

        EventBus.registerByLifecycle(lifecycle, "删除安利完成，" + hashCode(),
                event = DelRecommendEvent::class.java) { event ->
            if (viewModel.programId != event.programId) {
                return@registerByLifecycle
            }
            // The count is clamped at zero, so 1 becomes 0 and 0 stays 0. The value must already
            // have been set by paging.
            viewModel.recommendCount.setValue(max((viewModel.recommendCount.value!! - 1), 0))
            viewModel.program.value?.is_push = false
        }
    }

    private fun observeData() {
        // Every paging result also reports a total, which is stored as recommendCount.
        viewModel.recommendPaging.updateAndR(adapter, this, binding.srl, viewModel) { count ->
            viewModel.recommendCount.setValue(count)
        }
        viewModel.hotRecommend.observe(this, Observer {
            if (it == null) return@Observer
            // The old header is cleared first, so there is at most one header. A null value leaves
            // the current header in place.
            adapter.removeAllHeaderView()
            adapter.run {
                //header
                val headerBinding = ItemRecommendBinding.inflate(layoutInflater, binding.rcv, false)
                headerBinding.tvTitle.text = "热门安利"
                headerBinding.tvTitle.visibility = View.VISIBLE
                bindRecommend(headerBinding, it)
                // The like state is toggled only when it differs, so a repeated event does not
                // count twice. For example, praise_num 5 with pendingBool true becomes 6, and the
                // same event again changes nothing. Each rebuilt header adds new registrations
                // under its own binding hashCode.
                EventBus.registerByLifecycle(lifecycle, "安利列表header的点赞同步," + headerBinding.hashCode(), event = LikeRecommendEvent::class.java) { event ->
                    if (it.id != null && it.id == event.recommendId && it.is_love != event.pendingBool) {
                        it.is_love = event.pendingBool
                        it.praise_num += if (event.pendingBool) 1 else -1
                    }
                }

                // Deleting the hot recommendation itself removes the header row.
                EventBus.registerByLifecycle(lifecycle, "删除安利完成，" + headerBinding.hashCode(), event = DelRecommendEvent::class.java) { delBean ->
                    if (it.id != null && it.id == delBean.recommendId) {
                        removeAllHeaderView()
                    }
                }
                addHeaderView(headerBinding.root)
            }
        })
        viewModel.shareResult.observe(this, ShareResultObserver(this))
    }

    private class ShareResultObserver(private val activity: RecommendListActivity) : Observer<ShareResp?> {
        /**
         * A null response goes to onEmptyResult. A response with targetBean comes from sharing a
         * list item and opens the share sheet. Without a targetBean, the response follows a fresh
         * publish and goes straight to the poster when one is available.
         */
        override fun onChanged(resp: ShareResp?) {
            if (resp == null) {
                activity.viewModel.onEmptyResult(activity.viewModel.shareResult)
            } else {
                if (resp.targetBean != null) {
                    activity.shareDialog.apply {
                        // The poster button is shown only when isPosterShareable passes for this
                        // response.
                        this.setPosterVisible(activity.isPosterShareable(resp))

                        (resp.targetBean as PushList).let { bean ->
                            UserInfo.isSelf(bean.podcast_id).let { isSelf ->
                                if (isSelf) {
                                    // Delete is offered only when the item's podcast_id belongs to
                                    // the current user.
                                    this.setDeleteVisible(true)
                                } else {
                                    this.setDeleteVisible(false)
                                }
                            }
                        }
                        this.setOnPosterClick(SharePosterAction(activity, resp))

                        // targetBean is treated as a PushList here, just as in the visibility
                        // check above.
                        this.setOnDeleteClick(ShareDeleteAction(resp.targetBean as PushList, activity, resp))

                    }
                    activity.shareDialog.show(activity.supportFragmentManager, "share_dialog")
                } else {
                    if (activity.isPosterShareable(resp)) {
                        Toast.makeText(activity, "安利成功，已为你生成专属海报", Toast.LENGTH_SHORT).show()
                        activity.sharePoster(resp)
                    }
                }
            }
        }

        private class SharePosterAction(val activity: RecommendListActivity, val resp: ShareResp) : () -> Unit {
            override fun invoke() {
                // sharePoster checks shareability again before it starts the poster screen.
                activity.sharePoster(resp)
            }
        }

        private class ShareDeleteAction(val list: PushList, val activity: RecommendListActivity, val resp: ShareResp) : () -> Unit {
            override fun invoke() {
                activity.commentDialog.apply {
                    // The confirm listener is set again on each open, so it always deletes the
                    // item that opened the dialog. That item's id must be non-null.
                    this.setOnConfirmListener { alertDialog ->
                        activity.viewModel.deleteRecommend(list.id!!)
                        this.dismiss()
                    }
                }
                activity.commentDialog.show(activity.supportFragmentManager, "comment_del_dialog")
            }
        }
    }

    // A poster can be shared only when sharing is enabled and the response carries a poster url
    private fun isPosterShareable(shareResp: ShareResp?): Boolean {
        // All three switches must be on before the url counts. For example, share_open true with
        // poster_open false gives false whatever the url is. Callers pass a non-null response.
        if (ShareConfig.isEnabled() && shareResp!!.share_open && shareResp.poster_open) {
            return !shareResp.poster_url.isNullOrBlank()
        }
        return false
    }

    private fun sharePoster(shareResp: ShareResp?) {
        if (isPosterShareable(shareResp)) {
            // isPosterShareable has just confirmed that poster_url is non-blank.
            SharePosterActivity.start(this, shareResp!!.poster_url!!)
        }
    }

    private fun openRecommendDialog() {
        // startIfNotLoggedIn returns true when the user still has to log in, and the compose dialog is
        // then skipped.
        if (LoginActivity.startIfNotLoggedIn(this, "节目安利列表页面")) {
            return
        }
        recommendDialog.show(supportFragmentManager, "recommend_dialog")
    }
}
