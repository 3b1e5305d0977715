/*
 * Shows the find tab: a status-bar spacer, a search button that opens the search screen, and a
 * ViewPager whose pages are the category fragments held by TabFindViewModel. The pager reads that
 * list directly. Each page selection is written to the view model's mode, so its observers can
 * follow the current position.
 */
package app.cate

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import app.page.PageRegistry
import app.databinding.TabFindFragmentBinding
import app.trace.view.TraceViewHelper
import fm.qingting.islands.cate.TabFindViewModel
import fm.qingting.islands.search.SearchActivity

class TabFindFragment : BaseFragment() {

    companion object {
        fun newInstance() = TabFindFragment()
    }

    init {
        pageName = "tabFind"
    }

    private lateinit var binding: TabFindFragmentBinding
    private val viewModel by viewModels<TabFindViewModel>()

    private fun initStatusBarAndPager() {
        // Sizes the placeholder view to the status bar so the content below starts under it.
        binding.viewStatusBarPh.layoutParams.height = statusBarHeight
        binding.searchImage.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            SearchActivity.start(requireActivity(), "分类页")
        }
        binding.vp.adapter = object :
            FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                // The categories list must not change size without notifying the adapter, or the
                // pager's page count falls out of step.
                return viewModel.categories.size
            }

            override fun getItem(position: Int): Fragment {
                // FragmentPagerAdapter calls this only when no fragment exists yet for the
                // position, so the instance returned here is kept and reused.
                return viewModel.categories[position]
            }
        }
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // For example, swiping to the third page sets mode to 2.
                viewModel.mode.setValue(position)
                Log.i("dev", "onPageSelected: index = $position")
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return TabFindFragmentBinding.inflate(inflater, container, false).apply {
            binding = this
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@TabFindFragment.viewModel
            initStatusBarAndPager()
            initLd()
        }.root
    }

    private fun initLd() {

    }

    override fun getPageConfig(): PageRegistry.Page? {
        return null
    }
}
