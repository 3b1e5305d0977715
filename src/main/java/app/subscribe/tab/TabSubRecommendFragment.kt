/*
 * Shows a paged list of recommended PushBeanWithProgram items, fed from the activity-scoped
 * TabSubscribeViewModel's recommendPager into RecommendAdapter through observePageList.
 * onCreateView must run first: it inflates binding, and creating the lazy adapter then inflates
 * the login/empty header into loginBinding, which onActivityCreated later fills from
 * newerUserRecommendTips. Login changes from UserInfo.userLD and FollowUserEvent posts each go
 * through a cancel-and-relaunch Job (userJob, followJob), so only the coroutine for the latest
 * event runs. Logging in turns pull refresh on and reloads; logging out posts an empty first page
 * and turns refresh and load-more off.
 */
package app.subscribe.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.FollowUserEvent
import fm.qingting.base.database.UserInfo
import fm.qingting.base.net.ListPageEntity
import fm.qingting.islands.R
import fm.qingting.islands.detail.CommentDetailActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.feed.NewerRecommendActivtiy
import fm.qingting.islands.mine.LoginActivity
import fm.qingting.islands.mine.UserPageActivity
import fm.qingting.islands.net.bean.PushBeanWithProgram
import fm.qingting.islands.subscribe.TabSubscribeViewModel
import app.analytics.UmEventBean
import app.analytics.UmAnalytics
import app.base.BaseFragment
import app.base.observePageList
import app.common.adapter.BaseDataBindingAdapter
import app.feed.adapter.FunctionClickListener
import app.databinding.EmptySubRecommendBinding
import app.databinding.FragmentTabSubRecommendBinding
import app.databinding.ItemRecommendUserPageBinding
import app.exposure.view.TraceItem
import app.trace.view.TraceViewHelper
import app.update.SubscribeEventBus
import kotlinx.coroutines.Job

class TabSubRecommendFragment : BaseFragment() {

    companion object {
        fun newInstance(): TabSubRecommendFragment {
            return TabSubRecommendFragment()
        }
    }

    private lateinit var binding: FragmentTabSubRecommendBinding
    private var loginBinding: EmptySubRecommendBinding? = null

    private val viewModel: TabSubscribeViewModel by activityViewModels()

    /**
     * Holds the pending coroutine for the latest login change; each new userLD value cancels it
     * before launching a new one.
     */
    var userJob: Job? = null

    /**
     * Built once per fragment instance on first access in initRecyclerView; its init block reads
     * binding.rcv, so binding must already be inflated.
     */
    private val adapter: RecommendAdapter by lazy { RecommendAdapter() }

    private fun initFollowEvent() {
        // The tag includes hashCode(), so each fragment instance registers under its own tag, and
        // the registration is tied to the fragment lifecycle.
        EventBus.registerByLifecycle(
            lifecycle,
            tag = "用户关注状态变更,${hashCode()}",
            clazz = FollowUserEvent::class.java,
        ) {
            // A burst of follow events cancels any refresh still waiting for the CREATED state, so
            // the pager refreshes once rather than once per event.
            followJob?.cancel()
            followJob = lifecycleScope.launchWhenCreated {
                // Clearing the field as soon as the coroutine starts means a later event cancels
                // only a coroutine that has not started yet.
                followJob = null
                viewModel.recommendPager.refreshPage()
            }
        }
    }

    private fun initRecyclerView() {
        binding.rcv.run {
            adapter = this@TabSubRecommendFragment.adapter.apply {
                headerText = this@TabSubRecommendFragment.getString(R.string.text_tip_data_empty_tab_sub_recommend)
            }
        }
    }

    /**
     * Pending page refresh triggered by FollowUserEvent, managed the same way as userJob.
     */
    var followJob: Job? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initFollowEvent()
        // Binds the pager to the adapter and the refresh layout, and passes a callback that asks
        // the view model to prepare the new-user tip.
        viewModel.recommendPager.observePageList(adapter, this@TabSubRecommendFragment, binding.srl, viewModel) {
            viewModel.prepareNewerUserRecommendTip()
        }
        // 登录状态变更的时候,刷新下列表
        UserInfo.userLD.observe(viewLifecycleOwner) { uid ->
            userJob?.cancel()
            // On logout the tip flag is reset and the tip is prepared right away, before the
            // deferred coroutine clears the list.
            if (uid == null) {
                SubscribeEventBus.delayShowSubRecommendLoginTip.value = false
                viewModel.prepareNewerUserRecommendTip()
            }
            userJob = lifecycleScope.launchWhenCreated {
                userJob = null
                // After login, load-more is off and pull refresh is on. With items already shown,
                // the refresh layout's autoRefresh is used; with an empty list, the pager is
                // refreshed directly.
                if (uid != null) {
                    binding.srl.apply {
                        setEnableLoadMore(false)
                        setEnableRefresh(true)
                    }
                    if (adapter.data.isNotEmpty()) {
                        binding.srl.autoRefresh()
                    } else {
                        viewModel.recommendPager.refreshPage()
                    }
                } else {
                    // 用户登出,清空列表,显示空布局
                    viewModel.recommendPager.listData.postValue(ListPageEntity<PushBeanWithProgram>(currPage = 1, list = null))
                    // After an empty first page (currPage 1, list null) is posted, both refresh
                    // and load-more are turned off, so a logged-out user cannot pull the list.
                    binding.srl.apply {
                        setEnableLoadMore(false)
                        setEnableRefresh(false)
                    }
                    viewModel.recommendRefreshing.postValue(true)

                }
            }
        }
        // Null values are ignored. loginBinding is already set here, because onCreateView created
        // the adapter before this runs.
        viewModel.newerUserRecommendTips.observe(viewLifecycleOwner) {
            if (it != null) {
                loginBinding?.apply {
                    //默认展示取第一种推荐类型的第一个推荐用户头像
                    val recUser = it.first().rec_list.first()
                    // Slots 2 to 5 take the first four users of the second type. If that type has
                    // only two users, slots 2 and 3 are set, the exception at index 2 is
                    // swallowed, and slots 4 and 5 keep whatever they held before.
                    try {
                        setSearchUser1(recUser)
                        setSearchUser2(it[1].rec_list[0])
                        setSearchUser3(it[1].rec_list[1])
                        setSearchUser4(it[1].rec_list[2])
                        setSearchUser5(it[1].rec_list[3])
                    } catch (e: Exception) {

                    }
                    // The avatar and the name open the page of the first recommended user; a click
                    // anywhere else on the header opens the new-user recommendation list of user
                    // type.
                    val newerUserClick: (View) -> Unit = {
                        UserPageActivity.start(requireContext(), recUser.userId)
                    }

                    ivAvatar.setOnClickListener(FunctionClickListener(newerUserClick))
                    tvUserName.setOnClickListener(FunctionClickListener(newerUserClick))
                    root.setOnClickListener {
                        TraceViewHelper.clearTrace(it)
                        NewerRecommendActivtiy.launch(requireContext(), NewerRecommendActivtiy.RecommendType.TYPE_USER)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTabSubRecommendBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // This first access to adapter runs its init block, which assigns loginBinding, so the
        // apply below finds it non-null.
        initRecyclerView()
        loginBinding?.apply {
            lifecycleOwner = viewLifecycleOwner
            containerLoginViews.lifecycleOwner = viewLifecycleOwner
        }

        // Sends the channel-view analytics event each time the view is created.
        lifecycleScope.launchWhenCreated {
            UmAnalytics.uploadEvent(
                UmEventBean(
                    eventId = "amway_channel_view",
                    page_id = "Subscribe"
                )
            )
        }
        return binding.root
    }

    /**
     * An inner class, so it can use the fragment's binding, viewModel, context and loginBinding.
     */
    inner class RecommendAdapter : BaseDataBindingAdapter<PushBeanWithProgram, ItemRecommendUserPageBinding>(R.layout.item_recommend_user_page) {

        private var headerView: View? = null

        init {
            // The header is inflated with binding.rcv as the layout parent but not attached; it is
            // stored both in loginBinding and as headerView.
            loginBinding = EmptySubRecommendBinding.inflate(
                this@TabSubRecommendFragment.layoutInflater,
                binding.rcv,
                false
            ).also {
                it.lifecycleOwner = this@TabSubRecommendFragment.viewLifecycleOwner
                it.containerLoginViews.lifecycleOwner = this@TabSubRecommendFragment.viewLifecycleOwner
                it.containerLoginViews.tvContent.text = "登录后查看关注的人的动态"
                it.containerLoginViews.loginButton.setOnClickListener{
                    TraceViewHelper.clearTrace(it)
                    LoginActivity.start(requireContext(), "订阅动态空布局")
                }
                headerView = it.root
            }
        }

        /**
         * Gives the base adapter the login/empty header; setting it replaces headerView.
         */
        override var overlayView: View?
            get() = headerView
            set(view) {
                headerView = view
            }


        /**
         * For each item, two exposure helpers are created (expanded true and false), traced as
         * amway and amway_play, both keyed by program_id.
         */
        override fun convert(binding: ItemRecommendUserPageBinding, item: PushBeanWithProgram, helper: BaseViewHolder) {
            binding.expandTrace = viewModel.createExposureStateHelper(true).apply {
                setTraceItem(TraceItem("amway", item.program_id, "program_id"))
            }
            binding.collapseTrace = viewModel.createExposureStateHelper(false).apply {
                setTraceItem(TraceItem("amway_play", item.program_id, "program_id"))
            }
            binding.pushBean = item
            binding.recommendUserViewModel = UmEventBean(
                eventId = "amway_play_click",
                page_id = "Subscribe",
                action_primary_type = "program_id",
                action_primary_id = item.program_id,
            )
            // The avatar and the name open the podcast owner's page by podcast_id.
            val toPodcast: (View) -> Unit = {
                UserPageActivity.start(context, item.podcast_id)
            }
            binding.ivAvatar.setOnClickListener(FunctionClickListener(toPodcast))
            binding.tvUserName.setOnClickListener(FunctionClickListener(toPodcast))

            // The background opens the program detail page.
            binding.viewBg.setOnClickListener {
                TraceViewHelper.clearTrace(it)
                ProgramDetailActivity.start(context, item.program_id)
            }

            binding.root.setOnClickListener {
                TraceViewHelper.clearTrace(it)
                // Throws if comment_id is null, because of the !! operator.
                CommentDetailActivity.start(context, item.comment_id!!)
            }
        }

    }
}
