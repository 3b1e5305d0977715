/*
 * Base for search pages that share the activity-scoped SearchViewModel. Each keyword change calls
 * onSearchResultsChanged, then refreshes. onResume also tries a refresh. A refresh happens only
 * while the fragment is resumed, search is enabled and the query is non-empty.
 */
package app.search

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import fm.qingting.islands.search.SearchViewModel

abstract class BaseSearchFragment : BaseFragment() {
    val searchViewModel: SearchViewModel by activityViewModels()

    /**
     * 当数据发生变化时回调
     */
    abstract fun onSearchResultsChanged()

    abstract fun isSearchEnabled(): Boolean

    abstract fun refresh()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        searchViewModel.keywordLiveData.observe(viewLifecycleOwner,  {
            onSearchResultsChanged()
            searchIfQueryPresent()
        })
    }

    override fun onResume() {
        super.onResume()
        searchIfQueryPresent()
    }

    private fun searchIfQueryPresent() {
        // A fragment that is not resumed skips refreshing on a keyword change and catches up in
        // its next onResume.
        if (isResumed && isSearchEnabled()) {
            val query = searchViewModel.query
            if (!query.isNullOrEmpty()) {
                refresh()
            }
        }
    }
}
