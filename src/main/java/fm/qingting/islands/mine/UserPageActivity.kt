/*
 * Shows a user's homepage, either the signed-in user's own page or another user's, from the user
 * id passed in the launch intent. onCreate hands the id to UserPageViewModel, binds the layout and
 * then wires event-bus listeners, view behaviour and data observers, in that order. The view
 * model's podcasterFlag decides whether the pager shows two or four tabs. Follow events from
 * elsewhere update the cached page response in place. New-fan events or sign-in changes reload the
 * details on the user's own page.
 */
package fm.qingting.islands.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.page.PageRegistry
import app.util.ScreenUtils
import app.util.addOnExpandListener
import app.util.initIndicatorWithVp
import app.util.simpleAlphaAnim
import app.util.updateTopMargin
import app.databinding.ActivityUserPageBinding
import app.core.initExposureStateHelper
import app.trace.view.TraceViewHelper
import app.lifecycle.viewmodel.viewModel
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.FollowUserEvent
import fm.qingting.base.bus.NewFansHadReadEvent
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.R

class UserPageActivity : BaseActivity() {

    companion object {
        const val USER_ID_KEY = "user_id"

        fun start(context: Context, userId: String) {
            val starter = Intent(context, UserPageActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application or service context.
            if (context !is Activity) {
                starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            starter.putExtra(USER_ID_KEY, userId)
            context.startActivity(starter)
        }
    }

    init {
        statusBarPending = true
    }

    private lateinit var binding: ActivityUserPageBinding

    private val viewModel by viewModel<UserPageViewModel>()


    /**
     * The tab titles are passed to the indicator in this order, and their size sets the pager's
     * count. So viewModel.tabs must hold at least as many fragments, in the same order.
     */
    private val normalTabs = listOf("动态", "最近收听")
    private val podcasterTabs = listOf("动态", "节目", "播客", "最近收听")

    // 点击时随机弹出的彩蛋文案
    private val easterEggTexts = listOf(
        "你所愿的都将实现",
        "生命由每个时刻构成",
        "要一直充满热忱",
        "我们终会拨云见日",
        "you are what you hear",
        "人类的赞歌就是勇气的赞歌",
        "群岛和库拉都出自《西太平洋上的航海者》",
        "诶，恭喜你捡到一颗蛋！",
        "很高兴认识你呀！握手~",
        "如果再也不能见到你，那祝你早安、午安、晚安。",
        "咚咚咚，快放我出去",
        "2021年04月17日是我的生日呦~",
        "生命是有光的",
        "穿着月亮的衣服陪你追太阳",
        "要加油完成梦想，说不定就实现了",
        "我生于长空 长于烈日 我翱翔于风 从未远去 ",
        "有没有在群岛认识新朋友啊",
        "不要做个麻木的人",
        "keep clam and carry on",
        "生命不息，旅途不止",
        "让灵魂去向远方",
        "抱一抱你身边的人",
    )

    /**
     * This is built once, on the first setupViewPager call, so later podcasterFlag emissions reuse
     * the same adapter. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's
     * fragment reaches RESUMED.
     */
    private val pagerAdapter by lazy {
        object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                return viewModel.tabs[position]
            }

            override fun getCount(): Int {
                // The count reads viewModel.isPodcaster rather than the flag value the observer
                // received, so both must agree when the adapter is attached.
                return if (viewModel.isPodcaster) podcasterTabs.size else normalTabs.size
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        val id = intent.getStringExtra(USER_ID_KEY)
        // Without a user id, the page shows a toast and leaves onCreate before anything is bound
        // or observed.
        if (id == null) {
            Toast.makeText(this, "参数异常", Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.userId = id

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_page)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        initExposureStateHelper(this, viewModel)
        binding.setPresenter(UmEventBean("follow_click", "OthersHomepage"))

        observeEvents()

        initView()

        observeData()

        // The block waits until the activity is first resumed, then uploads a single view event
        // chosen by whose homepage this is.
        lifecycleScope.launchWhenResumed {
            if (viewModel.isMyHomepage) {
                UmAnalytics.uploadEvent(UmEventBean("my_homepage_view", "MyHomepage"))
            } else {
                UmAnalytics.uploadEvent(UmEventBean("others_homepage_view", "OthersHomepage"))
            }
        }
    }

    private fun observeEvents() {
        if (!viewModel.isMyHomepage) {
            EventBus.registerByLifecycle(
                lifecycle,
                "用户主页关注同步,${hashCode()}",
                clazz = FollowUserEvent::class.java,
            ) { targetBean ->
                viewModel.pageResponse.value?.let { response ->
                    val source = targetBean.pendingBool
                    // The check on both user id and a changed state keeps repeated events from
                    // counting twice. For example, with isAttention false and fansNum 10, an event
                    // with pendingBool true gives true and 11, and a second identical event
                    // changes nothing. If no response has loaded yet, the event is ignored.
                    if (viewModel.userId == targetBean.userId &&
                        response.userDetail.isAttention != source
                    ) {
                        response.userDetail.isAttention = source
                        // 同步本地关注状态与粉丝数
                        response.fansNum = response.fansNum + if (source) {
                            1
                        } else {
                            -1
                        }
                    }
                }
            }
        } else {
            EventBus.registerByLifecycle(
                lifecycle,
                "新增粉丝数量已读,${hashCode()}",
                clazz = NewFansHadReadEvent::class.java,
            ) {
                viewModel.loadDetail()
            }
        }
    }

    private fun observeData() {
        // 对方主页才立即请求接口，本人主页需等待用户登录
        if (!viewModel.isMyHomepage) {
            viewModel.loadDetail()
        }
        // LiveData delivers its current value to a new observer, so the user's own page loads once
        // at start when a user value exists, and again on each sign-in change.
        UserInfo.userLD.observe(this) {
            if (viewModel.isMyHomepage) {
                viewModel.loadDetail()
            }
        }
        // Each emission shows the pager and rebuilds the indicator with the title list that
        // matches the emitted flag.
        viewModel.podcasterFlag.observe(this) { isPodcaster ->
            binding.indicator.isVisible = true
            binding.vp.isVisible = true
            setupViewPager()
            binding.indicator.initIndicatorWithVp(
                this,
                if (isPodcaster) podcasterTabs else normalTabs,
                binding.vp
            )
        }
    }

    private fun setupViewPager() {
        binding.vp.adapter = pagerAdapter
    }


    private fun initView() {
        setDayStatusBarWhite(true)
        binding.ivBackBlack.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            onBackPressed()
        }
        // statuBar占位view
        binding.spaceStatusBarLine.updateTopMargin(statusBarHeight)
        // navBar 头像占位以及TopMargin偏移
        val topSpaceMargin =
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.nav_bar_height)
        // The offset is the status bar height plus the nav bar height, for example 72 + 132 = 204
        // px. Using it as the toolbar's minimum height keeps the collapsed header below the nav
        // area.
        binding.ivAvatar.updateTopMargin(topSpaceMargin)
        binding.collapsingToolBar.minimumHeight = topSpaceMargin
        // 一个渐变背景
        binding.appbar.addOnExpandListener(
            totalRange = ScreenUtils.dpToPxInt(110)
        ) { performGone ->
            binding.viewBgNav.simpleAlphaAnim(
                if (performGone) 0F else 1F
            )
            // The nav background and its spacer fade together, with the flag from the 110 dp
            // listener setting both to alpha 0 or both to 1.
            binding.spaceNavBar.simpleAlphaAnim(
                if (performGone) 0F else 1F
            )
        }
        // 切换返回图标
        binding.appbar.addOnExpandListener(
            ScreenUtils.dpToPxInt(66)
        ) { performGone ->
            if (isDayMode()) {
                // In day mode, the black and white back icons cross-fade as the flag changes. In
                // night mode, the black icon stays fixed and the white one stays hidden.
                binding.ivBackBlack.simpleAlphaAnim(if (performGone) 0F else 1F)
                binding.ivBackWhite.simpleAlphaAnim(if (performGone) 1F else 0F)
            } else {
                binding.ivBackWhite.alpha = 0F
                binding.ivBackBlack.alpha = 1F
            }
        }
        // 修改状态栏
        binding.appbar.addOnExpandListener(
            ScreenUtils.dpToPxInt(110)
        ) { performShow ->
            setDayStatusBarWhite(performShow)
        }
        binding.durationSpace.setOnClickListener {

            TraceViewHelper.clearTrace(it)
            // This picks a uniformly random index. It relies on the list being non-empty, because
            // random() on an empty range throws.
            val biuFa = easterEggTexts[easterEggTexts.indices.random()]
            Toast.makeText(this, biuFa, Toast.LENGTH_SHORT).show()
        }
        binding.followSpace.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UserFollowListActivity.start(this, viewModel.userId)
        }

        binding.fansSpace.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UserFansListActivity.start(this, viewModel.userId)
        }

        binding.subscribeSpace.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UserSubscribeActivity.start(this, viewModel.userId)
        }
        binding.editUserInfoText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UserInfoEditActivity.start(this)
        }
    }

    override fun getPageConfig() = if (viewModel.isMyHomepage) {
        PageRegistry.Page.MY_HOMEPAGE
    } else {
        PageRegistry.Page.OTHER_HOMEPAGE
    }

    private var podcaster: Boolean? = true
    /**
     * The field stores whatever flag the setter last received, starting at true, and it may be
     * null.
     */
    override fun getNightStatusBarWhite(): Boolean? {
        return podcaster
    }

    override fun setNightStatusBarWhite(flag: Boolean?) {
        this.podcaster = flag
    }
}
