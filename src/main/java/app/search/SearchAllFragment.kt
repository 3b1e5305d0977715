/*
 * Shows the combined search result page by observing searchAllResult from the shared search view
 * model and filling three lists (programs, albums, users) from each response. A section is shown
 * only when its list is non-empty. When the response is null or all three sections end up hidden,
 * containerEmptyView gets exactly one placeholder: service error, network error or empty data.
 * onSearchResultsChanged sets hasMore to true and hides every container, and the observer sets it
 * back to false when a result arrives. binding must be inflated in onCreateView before initViews,
 * the observer or any lazy placeholder touches it.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.databinding.SearchAllFragmentBinding
import app.databinding.EmptyViewBinding
import app.databinding.EmptyNetErrorBinding
import app.databinding.LayoutEmptyViewServiceErrBinding
import app.trace.view.TraceViewHelper
import app.util.addDetachedView
import fm.qingting.islands.R
import fm.qingting.islands.net.bean.SearchAllrResponse

class SearchAllFragment : BaseSearchFragment() {

    /**
     * Assigned in onCreateView; every other member reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: SearchAllFragmentBinding

    /**
     * Inflated only on first access, using containerEmptyView for layout params without attaching
     * to it; its reload button reruns the combined search.
     */
    private val serviceErrorView: View by lazy {
        LayoutEmptyViewServiceErrBinding.inflate(layoutInflater, binding.containerEmptyView, false)
            .apply {
                tvContent.text = getString(R.string.text_tip_ser_err_search)
                reloadText.setOnClickListener {
                    TraceViewHelper.clearTrace(it)
                    searchViewModel.searchAll()
                }
            }
            .root
    }

    /**
     * Same pattern as serviceErrorView but with the network-error layout and no text override.
     */
    private val netErrorView: View by lazy {
        EmptyNetErrorBinding.inflate(layoutInflater, binding.containerEmptyView, false)
            .apply {
                reload.setOnClickListener {
                    TraceViewHelper.clearTrace(it)
                    searchViewModel.searchAll()
                }
            }
            .root
    }

    /**
     * One shared instance is reused on every update. It is detached from any previous parent before
     * each use, so the view is never added while it still has a parent.
     */
    private val emptyDataView: View by lazy {
        EmptyViewBinding.inflate(layoutInflater, binding.containerEmptyView, false).root
    }

    /**
     * Adapters are created once here and cast back to their concrete types in the observer, so
     * changing an adapter class here breaks those casts.
     */
    private fun initViews() {
        binding.rcvPrograms.adapter = SearchProgramAdapter(
            SearchSortMode.ALBUM_TITLE, SearchSortMode.PUBLISH_TIME, searchViewModel, "search"
        )
        binding.rcvAlbums.adapter =
            SearchAlbumAdapter(viewLifecycleOwner, searchViewModel.hotWordTarget, searchViewModel)
        binding.rcvUsers.adapter =
            SearchUserAdapter(this, searchViewModel.suggestionTarget, searchViewModel)

        // Pull-to-refresh reruns searchAll; the observer calls finishRefresh once a result
        // arrives.
        binding.refreshLayout.setOnRefreshListener {
            searchViewModel.searchAll()
        }
        // The buttons map to tab indexes 1, 2 and 3 for programs, albums and users in that order.
        binding.tvToProgramTab.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            searchViewModel.setTabIndex(1)
        }
        binding.tvToAlbumTab.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            searchViewModel.setTabIndex(2) }
        binding.tvToUserTab.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            searchViewModel.setTabIndex(3)
        }
    }

    /**
     * Within this class hasMore is true from onSearchResultsChanged until the next result arrives,
     * then false.
     */
    override fun isSearchEnabled() = searchViewModel.hasMore

    override fun refresh() {
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Hides all four containers before a new search, so stale sections stay hidden until the
     * observer decides what to show.
     */
    override fun onSearchResultsChanged() {
        searchViewModel.hasMore = true
        listOf(
            binding.containerEmptyView, binding.containerPrograms, binding.containerAlbums, binding.containerUsers
        ).forEach {
            it.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner so updates stop with the view; each emission ends the refresh
        // animation and clears hasMore before rendering.
        searchViewModel.searchAllResult.observe(viewLifecycleOwner, object : Observer<SearchAllrResponse?> {
            override fun onChanged(response: SearchAllrResponse?) {
                binding.refreshLayout.finishRefresh()
                searchViewModel.hasMore = false

                // Clearing first keeps at most one placeholder in the container, since the lazy
                // placeholder views are reused across updates.
                binding.containerEmptyView.removeAllViews()
                // A null response means the load did not produce data. dealNullData picks which
                // placeholder to show from the load state.
                if (response == null) {
                    binding.containerEmptyView.visibility = View.VISIBLE

                    searchViewModel.dealNullData(
                        searchViewModel.searchAllResult,
                        onServiceErrBlock = {
                            binding.containerEmptyView.addDetachedView(serviceErrorView)
                        },
                        onNetErrBlock = {
                            binding.containerEmptyView.addDetachedView(netErrorView) },
                        emptyDataBlock = {
                            binding.containerEmptyView.addDetachedView(emptyDataView)
                        }
                    )
                } else {
                    binding.containerEmptyView.visibility = View.GONE
                    // Hands the response to the layout's data binding; the lists below are still
                    // set on the adapters by hand.
                    binding.searchResponse = response

                    // All three sections follow one rule: a null or empty list hides the
                    // container, otherwise it is shown and the list goes to the adapter. For
                    // example, programList = [] makes takeIf return null, so the run branch hides
                    // containerPrograms.
                    response.programList?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        // 显示节目
                        binding.containerPrograms.visibility = View.VISIBLE
                        (binding.rcvPrograms.adapter as SearchProgramAdapter).setList(it)
                    } ?: run {
                        // 隐藏节目
                        binding.containerPrograms.visibility = View.GONE
                    }

                    response.albumList?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        // 显示专辑
                        binding.containerAlbums.visibility = View.VISIBLE
                        (binding.rcvAlbums.adapter as SearchAlbumAdapter).setList(it)
                    } ?: run {
                        // 隐藏专辑
                        binding.containerAlbums.visibility = View.GONE
                    }

                    response.userList?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        // 显示用户
                        binding.containerUsers.visibility = View.VISIBLE
                        (binding.rcvUsers.adapter as SearchUserAdapter).setList(it)
                    } ?: run {
                        // 隐藏用户
                        binding.containerUsers.visibility = View.GONE
                    }

                    // A non-null response can still be empty; for example, all three lists null
                    // hides every section, and the empty-data placeholder is shown instead.
                    if (binding.containerPrograms.visibility == View.GONE
                        && binding.containerAlbums.visibility == View.GONE
                        && binding.containerUsers.visibility == View.GONE
                    ) {
                        // 显示空数据
                        binding.containerEmptyView.visibility = View.VISIBLE
                        binding.containerEmptyView.addDetachedView(emptyDataView)
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated unattached; initViews runs right after because it needs binding to set adapters
        // and listeners.
        binding = SearchAllFragmentBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    companion object {
        fun newInstance() = SearchAllFragment()
    }
}
