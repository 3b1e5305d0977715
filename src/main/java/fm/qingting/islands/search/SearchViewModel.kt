/*
 * Holds the search screen's state. Setting query publishes the keyword to observers. The three
 * page targets and searchAll each read that query when they fetch from TabRepository, so it must
 * be set before any page load or searchAll, because each uses query!!. History writes run on the
 * IO dispatcher, and their exceptions are printed rather than rethrown.
 */
package fm.qingting.islands.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fm.qingting.base.database.SearchHistory
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.SearchAlbum
import fm.qingting.islands.net.bean.SearchAllrResponse
import fm.qingting.islands.net.bean.SearchProgram
import fm.qingting.islands.net.bean.SearchUser
import app.base.PageListModel
import app.core.UserFollowAction
import app.core.UserSubscribeAction
import app.exposure.view.TraceItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel() {
    var source: String? = null
    var query: String? = null
        set(value) {
            // Only a new non-null value is stored and emitted. Assigning null or the same text
            // leaves the field and keywordLiveData unchanged, so observers are not re-notified.
            if (field != value && value != null) {
                field = value
                // LiveData.setValue must run on the main thread, so the query setter must be
                // called from there too.
                keywordLiveData.setValue(value)
            }
        }

    /**
     * The query is read when each page loads, not when the target is created, so pages fetched
     * after a query change search the new keyword.
     */
    val programPageTarget = object : PageListModel<SearchProgram>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.searchProgram(query!!, page)
            }
        }
    }
    val albumPageTarget = object : PageListModel<SearchAlbum>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.searchAlbum(query!!, page)
            }
        }
    }
    val userPageTarget = object : PageListModel<SearchUser>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.searchUser(query!!, page)
            }
        }
    }

    val keywordLiveData = MutableLiveData<String>()
    val searchAllResult = MutableLiveData<SearchAllrResponse>()
    val tabIndexLiveData = MutableLiveData<Int>()


    // Exposure tracking for the search page, tagged with the current source
    val exposureTrace by lazy {
        // Because this value is lazy, source is read only on first access, and later changes to
        // source do not reach this TraceItem.
        createExposureStateHelper(true).apply {
            setTraceItem(
                TraceItem(
                    "search", source, "source_type"
                )
            )
        }
    }

    fun deleteSearchHistory() {
        // The IO dispatcher keeps the database delete off the main thread. Failures are only
        // printed, so callers get no error signal.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                TabRepository.searchHistoryDao.deleteAllSearchHistory()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun insertSearchHistory(content: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                TabRepository.searchHistoryDao.insertSearchHistory(SearchHistory(content))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun searchAll() {
        launchNet(searchAllResult) {
            TabRepository.searchAll(query!!)
        }
    }

    fun setTabIndex(vpIndex: Int) {
        tabIndexLiveData.setValue(vpIndex)
    }

    var hasMore = true

    val suggestionTarget = UserFollowAction(this)
    val hotWordTarget = UserSubscribeAction(this)
}
