package fm.qingting.islands.mine

import android.os.Bundle
import android.util.SparseArray
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentPagerAdapter
import app.base.BaseActivity
import app.base.BaseFragment
import app.databinding.ActivityMineNotifyBinding
import app.core.module.notify.NoticeFragment
import app.core.module.notify.NotifyPagerAdapter
import app.core.module.notify.NotifyTabFragment
import app.core.module.notify.NotifyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import extras.widget.tabs.magic.indicator.helper.MagicIndicatorHelper
import fm.qingting.islands.R

class MineNotifyActivity : BaseActivity() {
    lateinit var binding: ActivityMineNotifyBinding
    val viewModel by viewModels<NotifyViewModel> { ViewModelFactoryProvider.sharedFactory }
    val tabTitles: List<String> = listOf(
        "回复",
        "通知"
    )
    /**
     * Sized to the tab count and handed to the indicator helper, which can fill it with one
     * TextView per tab.
     */
    var tabViews = SparseArray<TextView>(tabTitles.size)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_notify)

        // Needed so LiveData bound in the layout updates while this activity is active.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        val replyTab = NotifyTabFragment().apply {
            arguments = Bundle().apply { putSerializable("arg_tab_type", NotifyTabFragment.TabType.TAB_REPLY) }
        }
        // List order sets page order and must match tabTitles: index 0 is the reply tab, index 1
        // the notice tab.
        val fragments = listOf<BaseFragment>(
            replyTab,
           NoticeFragment()
        )

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the page on screen in the resumed
        // state, so the other tab's fragment sits at STARTED until it is selected.
        binding.vp.adapter = NotifyPagerAdapter(this, fragments, supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // Connects the tab indicator with the pager and the tab titles
        MagicIndicatorHelper.bindViewPager(binding.indicator, this, tabTitles, binding.vp, tabViews)
    }

}
