/*
 * Hosts a ViewPager with a program page and a recommend page, switched by two tab views or by
 * swiping. Each page selection writes the index into the activity-scoped view model. Selecting the
 * recommend page also refreshes its pager when SubscribeEventBus holds true. Separately, each
 * change of the logged-in user cancels any pending unread-recommendation check and, when a user is
 * present, starts a new one that waits until the fragment is started.
 */
package app.subscribe.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.base.BaseFragment
import app.core.initExposureStateHelper
import app.databinding.TabSubscribeBinding
import app.page.PageRegistry
import app.trace.view.TraceViewHelper
import app.update.SubscribeEventBus
import app.util.updateTopMargin
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.subscribe.TabSubscribeViewModel
import kotlinx.coroutines.Job

class TabSubscribeFragment : BaseFragment() {
    override fun getPageConfig(): PageRegistry.Page? =
        PageRegistry.Page.SUBSCRIBE

    /**
     * Scoped to the hosting activity, so the same instance is shared with any other fragment there
     * that requests it.
     */
    private val viewModel: TabSubscribeViewModel by activityViewModels()
    private lateinit var binding: TabSubscribeBinding

    init {
        pageName = "tabSubscribe"
    }

    /**
     * Holds the pending unread check so the next user change can cancel it. The coroutine clears
     * it itself once the check returns.
     */
    private var job: Job? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.bindLoadingToLifecycle(this)
        UserInfo.userLD.observe(viewLifecycleOwner) {
            // A null user only cancels, and no new check is started.
            job?.cancel()
            if (it != null) {
                job = lifecycleScope.launchWhenStarted {
                    viewModel.checkUnReadRecommend()
                    job = null
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before initViews, which reads the lateinit binding field.
        binding = TabSubscribeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // 初始化曝光跟踪状态保持
        initExposureStateHelper(this, viewModel)

        initViews()

        // Sent once per view creation, deferred until the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            UmAnalytics.uploadEvent(
                UmEventBean("subscribe_view", "Subscribe")
            )
        }
        return binding.root
    }

    private fun initViews() {
        val binding = binding
        binding.spaceStatusBarLine.updateTopMargin(statusBarHeight)
        binding.programTab.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Page indexes follow the order of the list built in setupPager: 0 is the program page
            // and 1 is the recommend page.
            binding.vp.currentItem = 0
        }
        binding.recommendTab.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            binding.vp.currentItem = 1
        }
        setupPager()
    }

    private fun setupPager() {
        // FragmentPagerAdapter calls getItem only for positions with no fragment already attached
        // in childFragmentManager. After recreation, the existing pages are therefore reused
        // instead of these new instances.
        val fragments = listOf<BaseFragment>(
            TabSubProgramFragment.newInstance(),
            TabSubRecommendFragment.newInstance(),
        )
        binding.vp.adapter = TabPagerAdapter(childFragmentManager, this, fragments)
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // A null or false event value skips the refresh. tabIndex is still updated for
                // every page.
                if (position == 1 && SubscribeEventBus.get().value == true) {
                    viewModel.recommendPager.refreshPage()
                }
                viewModel.tabIndex.setValue(position)
            }
        })
    }

    companion object {
        fun newInstance(): TabSubscribeFragment {
            return TabSubscribeFragment()
        }
    }

    private class TabPagerAdapter(
        fm: FragmentManager,
        private val fragment: TabSubscribeFragment,
        private val fragments: List<Fragment>,
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
