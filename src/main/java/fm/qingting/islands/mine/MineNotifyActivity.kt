/*
 * Shows the user's notifications as tabbed pages. The launch flag sets the view model's system-tab
 * switch, which picks both the tab titles and the fragments in viewModel.tabs. The pager takes its
 * pages from those fragments, and the indicator links the titles, the pager and the badge views.
 * The flag must be set before tabTitles is first read, because the lazy list is cached from then
 * on.
 */
package fm.qingting.islands.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.base.BaseActivity
import app.databinding.ActivityMineNotifyBinding
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import app.page.PageRegistry
import app.util.initIndicatorWithVp
import fm.qingting.islands.R
import fm.qingting.islands.msg.MineNotifyViewModel

class MineNotifyActivity : BaseActivity() {
    lateinit var binding: ActivityMineNotifyBinding
    val viewModel by viewModels<MineNotifyViewModel> { ViewModelFactoryProvider.sharedFactory }
    val tabTitles: List<String> by lazy {
        // One title per fragment of viewModel.tabs, in the same order
        if (viewModel.systemTabEnabled) listOf("回复", "赞", "评论", "通知") else listOf("回复", "赞", "通知")
    }
    /**
     * Starts with room for one view per tab title and is handed to the indicator as its badge
     * views.
     */
    val tabViews by lazy { SparseArray<TextView>(tabTitles.size) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before anything reads tabTitles. A missing extra counts
        // as false and gives the three-tab layout.
        viewModel.systemTabEnabled = intent.getBooleanExtra(EXTRA_IS_PODCASTER, false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_notify)

        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        // Only the visible page's fragment reaches RESUMED, while the others stay at STARTED. The
        // fragments come from the view model rather than being built here.
        binding.vp.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = viewModel.tabs[position]
            override fun getCount(): Int = viewModel.tabs.size
        }
        // Connects the tab indicator with the pager and the tab titles
        binding.indicator.initIndicatorWithVp(this, tabTitles, binding.vp, badgeViews = tabViews)
    }

    override fun getPageConfig(): PageRegistry.Page? = null

    companion object {
        private const val EXTRA_IS_PODCASTER = "is_podcaster"

        /**
         * A podcaster also gets the comment tab.
         */
        fun start(context: Context, isPodcaster: Boolean) {
            // The flag travels as a boolean extra that onCreate reads back under the same key.
            context.startActivity(Intent(context, MineNotifyActivity::class.java).putExtra(EXTRA_IS_PODCASTER, isPodcaster))
        }
    }

}
