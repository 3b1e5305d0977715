/*
 * Shows a category tab strip (rcvCate) above a pager list (rcvPage) that holds one program page
 * per category. onCreateView inflates the layout, wires both lists and loads categories only if
 * none are held. onActivityCreated then observes viewModel.cates. A null value puts an error or
 * empty view into containerEmptyView, and a list fills the tab strip and installs a new
 * TabCateAdapter. Tab taps and pager edge handovers both go through scrollToCate. That method
 * keeps pagerAdapter.selectedPosition, the pager and the tab strip on the same category, and the
 * edge check reads the selected page's views from the adapter.
 */
package app.cate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.base.BaseFragment
import app.core.initExposureStateHelper
import app.databinding.EmptyViewBinding
import app.databinding.EmptyNetErrorBinding
import app.databinding.LayoutEmptyViewServiceErrBinding
import app.databinding.TabCateFragmentBinding
import app.page.PageRegistry
import app.trace.view.TraceViewHelper
import app.util.addDetachedView
import app.util.isOnBottom
import app.util.isOnTop
import fm.qingting.base.view.MySmartRefreshLayout
import fm.qingting.islands.cate.TabCateViewModel

class TabCateFragment : BaseFragment() {

    init {
        pageName = "tabCate"
    }

    companion object {
        fun newInstance() = TabCateFragment()
    }

    private lateinit var binding: TabCateFragmentBinding
    private val viewModel: TabCateViewModel by viewModels()
    /**
     * Null until the first category list arrives; each later list replaces it with a new adapter.
     */
    private var adapter: TabCateAdapter? = null
    /**
     * It is lazy because requireContext only works once the fragment is attached.
     */
    private val pagerAdapter: AlbumCateAdapter by lazy {
        AlbumCateAdapter(requireContext())
    }

    /**
     * Each state view is inflated once against containerEmptyView without being attached, and is
     * reused for every later null result; both reload buttons clear the trace and request the
     * categories again.
     */
    private val serviceErrorView: View by lazy {
        val layoutBind = LayoutEmptyViewServiceErrBinding.inflate(
            layoutInflater,
            binding.containerEmptyView,
            false
        )
        layoutBind.reloadText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            viewModel.loadCates()
        }
        layoutBind.root
    }
    private val netErrorView: View by lazy {
        val layoutBind = EmptyNetErrorBinding.inflate(
            layoutInflater,
            binding.containerEmptyView,
            false
        )
        layoutBind.reload.setOnClickListener {

            TraceViewHelper.clearTrace(it)
            viewModel.loadCates()
        }
        layoutBind.root
    }
    private val emptyView: View by lazy {
        EmptyViewBinding.inflate(
            layoutInflater,
            binding.containerEmptyView,
            false
        ).root
    }

    override fun getPageConfig(): PageRegistry.Page? {
        return PageRegistry.Page.CLASS
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabCateFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        initExposureStateHelper(this, viewModel)
        setupRecyclerViews()
        lifecycleScope.launchWhenCreated {
            UmAnalytics.uploadEvent(
                UmEventBean("class_view", "Class")
            )
            // Categories are requested only when none are held, so a new view whose view model
            // still holds a list reuses it.
            if (viewModel.cates.value == null) {
                viewModel.loadCates()
            }
        }
        return binding.root
    }

    /**
     * Returns null before any adapter exists, or when the selected page has not been bound yet.
     */
    private fun findCurrentPageViews(): Pair<RecyclerView, MySmartRefreshLayout>? {
        return adapter?.pageViews?.get(pagerAdapter.selectedPosition)
    }

    private fun setupRecyclerViews() {
        val rcv: RecyclerView = binding.rcvCate
        pagerAdapter.setOnItemClickListener { _, _, position: Int ->
            scrollToCate(position, false)
        }
        rcv.adapter = pagerAdapter
        // Reports whether the current page list may hand scrolling over to the previous / next category
        binding.rcvPage.onEdgeOnTopBottom = {
            val pageViews = findCurrentPageViews()
            var atSTop = false
            var atSBot = false
            if (pageViews != null) {
                val pageList = pageViews.first
                val pageSRefreshLayout = pageViews.second
                // Handover to the previous category needs the page list at its top and a category
                // other than the first; at position 0 it never happens.
                atSTop = pageList.isOnTop() && pagerAdapter.selectedPosition != 0
                // Handover to the next category also needs the refresh layout's refresh to be
                // disabled, and must not come from the last category; with 5 categories, position
                // 4 never hands over.
                atSBot =
                    pageList.isOnBottom() && !pageSRefreshLayout.isRefreshEnabled() && pagerAdapter.selectedPosition != pagerAdapter.data.size - 1
            }
            atSTop to atSBot
        }
        // The argument is an offset from the selected category, for example -1 from position 3
        // smooth-scrolls to category 2.
        binding.rcvPage.smoothScrollToPositionByOffset = {
            scrollToCate(pagerAdapter.selectedPosition + it, true)
        }
    }

    private fun scrollToCate(position: Int, isSmoothScroll: Boolean) {
        // The selection is set before scrolling, so findCurrentPageViews already points at the
        // target page.
        pagerAdapter.selectedPosition = position
        if(isSmoothScroll){
            binding.rcvPage.smoothScrollToPosition(position)
        }else{
            binding.rcvPage.scrollToPosition(position)
        }
        // Scrolling the tab strip keeps the selected tab in view for both taps and pager
        // handovers.
        binding.rcvCate.scrollToPosition(position)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.bindLoadingToLifecycle(this)
        viewModel.cates.observe(viewLifecycleOwner, Observer { result ->
            if (result == null) {
                binding.containerEmptyView.visibility = View.VISIBLE
                // The container is cleared first, so it holds only the view added by whichever
                // dealNullData callback runs.
                binding.containerEmptyView.removeAllViews()
                viewModel.dealNullData(viewModel.cates, {
                    binding.containerEmptyView.addDetachedView(serviceErrorView)
                }, {
                    binding.containerEmptyView.addDetachedView(netErrorView)
                }, null, {
                    binding.containerEmptyView.addDetachedView(emptyView)
                })
            } else {
                binding.containerEmptyView.visibility = View.GONE
                pagerAdapter.setList(result)
                // Building a new adapter for each emitted list discards the cached per-category
                // loaders and inner adapters.
                adapter = TabCateAdapter(
                    binding.rcvPage,
                    viewLifecycleOwner,
                    viewModel,
                    result
                ) { id, page, list ->
                    viewModel.loadSubList(id, page, list)
                }
                binding.rcvPage.adapter = adapter!!
            }
        })
    }
}
