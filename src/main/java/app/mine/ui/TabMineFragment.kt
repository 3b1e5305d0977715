/*
 * Drives the "mine" tab: it binds the layout to a TabMineViewModel and wires the entry clicks. It
 * also switches the user header between logged-out and logged-in behavior by observing
 * UserInfo.userLD. onCreateView inflates the binding and sets the static listeners, and
 * onActivityCreated then registers the observers, which read that binding, so the binding must
 * exist first. The user info is reloaded on every onResume and again whenever a logged-in user is
 * emitted. Every click handler clears the clicked view's trace before it does anything else.
 */
package app.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.base.BaseFragment
import app.core.initExposureStateHelper
import app.databinding.TabMineFragmentBinding
import app.exposure.view.ActionType
import app.page.PageRegistry
import app.trace.view.TraceViewHelper
import app.util.updateTopMargin
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.mine.FeedBackActivity
import fm.qingting.islands.mine.LoginActivity
import fm.qingting.islands.mine.MineCollectionActivity
import fm.qingting.islands.mine.MineListenHistoryActivity
import fm.qingting.islands.mine.SettingActivity
import fm.qingting.islands.mine.TabMineViewModel
import fm.qingting.islands.mine.UserPageActivity
import fm.qingting.islands.mine.MineNotifyActivity

class TabMineFragment : BaseFragment() {
    companion object {
        fun newInstance() = TabMineFragment()
    }

    override fun getPageConfig() = PageRegistry.Page.MY

    init {
        pageName = "tabMine"
    }

    /**
     * Scoped to this fragment instance, so the view model outlives view recreation and is not
     * shared with the host activity.
     */
    private val viewModel by viewModels<TabMineViewModel>(ownerProducer = { this })

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TabMineFragmentBinding

    private fun observeData() {
        // Scoped to viewLifecycleOwner, so a recreated view adds no second observer; a null value
        // hands the LiveData to the view model's error handling.
        viewModel.userInfoTabMineData.observe(viewLifecycleOwner) {
            if (it == null) {
                viewModel.dealNullData(viewModel.userInfoTabMineData)
            }
        }
        // Each emission rewires the header, so switching login state replaces or disables the
        // earlier listeners. A null user means logged out.
        UserInfo.userLD.observe(viewLifecycleOwner, Observer {
            // An exception while rewiring is printed rather than thrown, so this observer still
            // receives later values.
            try {
                // These four header views share one click behavior per login state.
                val userClickArrr = arrayOf(
                    binding.tvUserName,
                    binding.tvUserSign,
                    binding.ivUserMainPage,
                    binding.ivAvatar
                )
                //未登录
                if (it == null) {
                    // Stops any user-info load that is still running before the default info is
                    // shown. The value is null when no load is pending.
                    viewModel.loadJob?.cancel()
                    // setOnClickListener also makes the cover clickable again after a logged-in
                    // state disabled it.
                    binding.ivBlurCover.setOnClickListener {
                        TraceViewHelper.clearTrace(it)
                        LoginActivity.launcher.start(requireActivity(), "我的")
                    }
                    // Listeners from an earlier logged-in state stay attached, but they cannot
                    // fire while the views are unclickable.
                    userClickArrr.forEach { clickView ->
                        clickView.isClickable = false
                    }
                    binding.ivUserMainPage.visibility = View.GONE
                    // The default info is non-null, so the null handler in the first observer does
                    // not run for it.
                    viewModel.userInfoTabMineData.value = viewModel.defaultUserInfo
                } else { //登录
                    // The cover keeps its login listener but stops reacting to clicks while logged
                    // in.
                    binding.ivBlurCover.isClickable = false
                    userClickArrr.forEach { clickView ->
                        clickView.setOnClickListener {
                            TraceViewHelper.clearTrace(it)
                            // No click is tracked when traceItem is null.
                            viewModel.myHomepageTab.traceItem?.track(ActionType.CLICK)
                            // userId is read at click time, not when the listener is set.
                            UserPageActivity.start(requireActivity(), UserInfo.userId!!)
                            UmAnalytics.uploadEvent(
                                UmEventBean(
                                    eventId = "myhomepage_click",
                                    page_id = "My"
                                )
                            )
                        }
                    }
                    binding.ivUserMainPage.visibility = View.VISIBLE
                    // This loads for the newly emitted user, on top of the reload in onResume.
                    viewModel.loadUserInfo()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }



    private fun bindClicks() {
        binding.run {
            // Pushes the content below the status bar by giving the spacer a top margin of
            // statusBarHeight.
            spaceStatusBarLine.updateTopMargin(statusBarHeight)

            itemMineNotify.setOnClickListener {
                TraceViewHelper.clearTrace(it)
                UmAnalytics.uploadEvent(
                    UmEventBean(
                        eventId = "notice_click",
                        page_id = "My"
                    )
                )
                //未登录
                if (LoginActivity.launcher.startIfNotLoggedIn(requireContext(), "我的-通知")) {
                    return@setOnClickListener
                }
                // True only when loaded user detail has type 2. With no detail loaded, the value
                // is null and null == 2 gives false.
                MineNotifyActivity.start(requireActivity(), viewModel.userDetailLiveData.value?.type == 2 ?: false)
            }
            //历史记录
            itemMineHistory.setOnClickListener {
                TraceViewHelper.clearTrace(it)
                UmAnalytics.uploadEvent(
                    UmEventBean(
                        eventId = "history_click",
                        page_id = "My"
                    )
                )
                //未登录
                if (LoginActivity.launcher.startIfNotLoggedIn(requireContext(), "我的-历史")) {
                    return@setOnClickListener
                }
                startActivity(Intent(requireActivity(), MineListenHistoryActivity::class.java))
            }
            //收藏
            itemMineCollection.setOnClickListener {
                TraceViewHelper.clearTrace(it)
                //未登录
                if (LoginActivity.launcher.startIfNotLoggedIn(requireContext(), "我的-收藏")) {
                    return@setOnClickListener
                }
                startActivity(Intent(requireActivity(), MineCollectionActivity::class.java))
            }
            //反馈
            itemFeedBack.setOnClickListener {
                TraceViewHelper.clearTrace(it)
                startActivity(Intent(requireActivity(), FeedBackActivity::class.java))
            }
            //设置
            itemSetting.setOnClickListener {
                TraceViewHelper.clearTrace(it)
                startActivity(Intent(requireActivity(), SettingActivity::class.java))
            }
        }
    }

    /**
     * This runs after onCreateView, so binding and viewLifecycleOwner already exist when the
     * observers are registered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabMineFragmentBinding.inflate(layoutInflater, container, false)
        // Binding expressions then follow LiveData only while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.tabMineViewModel = viewModel
        initExposureStateHelper(this, viewModel)
        bindClicks()

        // Uses the fragment's scope, so my_view is sent once for each view creation.
        lifecycleScope.launchWhenCreated {
            UmAnalytics.uploadEvent(
                UmEventBean(
                    eventId = "my_view",
                    page_id = "My"
                )
            )
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the header each time the tab resumes, for example when returning from another
        // screen.
        viewModel.loadUserInfo()
    }
}
