/*
 * Shows one search result type (program, album or user) as a paged list, chosen by tabMode.
 * newInstance stores the TAB_TYPE in the arguments, and onCreate reads it back. The tab picks both
 * the adapter built in initViews and the page-list model from the shared search view model.
 * onActivityCreated joins them through observePageList together with the refresh layout.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.PageListModel
import app.base.observePageList
import app.databinding.SearchItemBinding
import fm.qingting.islands.R

class SearchItemFragment : BaseSearchFragment() {

    /**
     * Set only in onCreate when arguments exist; without them any later read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabMode: TAB_TYPE
    private lateinit var binding: SearchItemBinding

    /**
     * Maps the tab to its page model; isSearchEnabled and onSearchResultsChanged both go through
     * it.
     */
    private fun getListData(): PageListModel<*> = when (tabMode) {
        TAB_TYPE.TAB_PROGRAM -> searchViewModel.programPageTarget
        TAB_TYPE.TAB_ALBUM -> searchViewModel.albumPageTarget
        TAB_TYPE.TAB_USER -> searchViewModel.userPageTarget
    }

    private fun initViews() {
        // The adapter class chosen per tab must match the cast for that tab in onActivityCreated.
        val adapter = when (tabMode) {
            TAB_TYPE.TAB_PROGRAM -> SearchProgramAdapter(
                SearchSortMode.ALBUM_TITLE, SearchSortMode.PUBLISH_TIME, searchViewModel, "search"
            )
            TAB_TYPE.TAB_ALBUM -> SearchAlbumAdapter(
                viewLifecycleOwner, searchViewModel.hotWordTarget, searchViewModel
            )
            TAB_TYPE.TAB_USER -> SearchUserAdapter(
                this, searchViewModel.suggestionTarget, searchViewModel
            )
        }
        // The common type of the three adapters carries footerText, and each tab gets the same
        // service-error tip.
        adapter.footerText = getString(R.string.text_tip_ser_err_search)
        binding.rcv.adapter = adapter
    }

    /**
     * Defers to the current tab's page model, so each tab reports its own state.
     */
    override fun isSearchEnabled() = getListData().isResetState()

    override fun refresh() {
        binding.srl.autoRefresh()
    }

    override fun onSearchResultsChanged() {
        // Unlike SearchAllFragment, this page hides no views itself and leaves clearing to the
        // tab's page model.
        getListData().postEmptyResult()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The branches differ only in the page model and the adapter cast; each gives the layout
        // the page model and hooks up observation on the view lifecycle.
        when (tabMode) {
            TAB_TYPE.TAB_PROGRAM -> {
                val pageList = searchViewModel.programPageTarget
                val adapter = binding.rcv.adapter as SearchProgramAdapter
                binding.viewModel = pageList
                pageList.observePageList(
                    adapter,
                    viewLifecycleOwner,
                    binding.srl,
                    searchViewModel
                )
            }
            TAB_TYPE.TAB_ALBUM -> {
                val pageList = searchViewModel.albumPageTarget
                val adapter = binding.rcv.adapter as SearchAlbumAdapter
                binding.viewModel = pageList
                pageList.observePageList(
                    adapter,
                    viewLifecycleOwner,
                    binding.srl,
                    searchViewModel
                )
            }
            TAB_TYPE.TAB_USER -> {
                val pageList = searchViewModel.userPageTarget
                val adapter = binding.rcv.adapter as SearchUserAdapter
                binding.viewModel = pageList
                pageList.observePageList(
                    adapter,
                    viewLifecycleOwner,
                    binding.srl,
                    searchViewModel
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enums are Serializable, so the value written by newInstance comes back with
        // getSerializable.
        arguments?.let {
            tabMode = it.getSerializable(ARG_TAB_TYPE) as TAB_TYPE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchItemBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    enum class TAB_TYPE(val rawStr: String) {
        TAB_PROGRAM("tab_program"),
        TAB_ALBUM("tab_album"),
        TAB_USER("tab_user")
    }

    companion object {
        private const val ARG_TAB_TYPE = "arg_tab_type"

        /**
         * Creating the fragment through this keeps the tab in arguments, so onCreate can read it
         * again after the fragment is recreated.
         */
        fun newInstance(param1: TAB_TYPE) = SearchItemFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_TAB_TYPE, param1)
            }
        }
    }
}
