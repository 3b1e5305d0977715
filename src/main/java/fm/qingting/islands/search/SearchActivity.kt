/*
 * Drives the search screen. The keyboard's search action and taps on history tags both lead to
 * search, which hides the keyboard, swaps the history group for the results group, gives the query
 * to the view model and records it in history unless it equals the newest entry. History arrives
 * as LiveData from the DAO and is shown as at most five tags. The view model's tab index LiveData
 * moves the four-page pager, and a search_view event carrying the source extra is sent once the
 * activity starts.
 */
package fm.qingting.islands.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.base.BaseActivity
import app.core.initExposureStateHelper
import app.databinding.SearchActivityBinding
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import app.page.PageRegistry
import app.search.SearchAllFragment
import app.search.SearchItemFragment
import app.trace.view.TraceViewHelper
import app.util.initIndicatorWithVp as initIndicatorWithViewPager
import co.lujun.androidtagview.TagView
import fm.qingting.base.database.SearchHistory
import fm.qingting.islands.R
import fm.qingting.islands.net.TabRepository

class SearchActivity : BaseActivity() {

    companion object {
        const val EXTRA_SOURCE_KEY = "EXTRA_SOURCE"

        /**
         * The extra is added only when source is non-null, so without it onCreate leaves
         * viewModel.source null.
         */
        fun start(context: Context, source: String? = null) {
            val intent = Intent(context, SearchActivity::class.java)
            if (source != null) {
                intent.putExtra(EXTRA_SOURCE_KEY, source)
            }
            context.startActivity(intent)
        }
    }

    override fun getPageConfig(): PageRegistry.Page? {
        return PageRegistry.Page.SEARCH
    }

    /**
     * Scoped to this activity's viewModelStore and created through the shared factory.
     */
    private val viewModel: SearchViewModel by ViewModelFactoryProvider.sharedFactory.let { factory ->
        LazyViewModel(SearchViewModel::class, { viewModelStore }, { this }, { factory })
    }

    lateinit var binding: SearchActivityBinding

    /**
     * Order must match the fragment list in setupViewPager and the indexes 1 to 3 used for click
     * events; getCount returns its size.
     */
    private val tabTitles = listOf("全部", "节目", "播客", "用户")

    /**
     * Holds the full list from the latest emission; tag positions index into it, which lines up
     * because the tags shown are its first five entries.
     */
    private var searchHistory: List<SearchHistory> = listOf()

    /**
     * Starts false, so a first setResultVisible(false) changes nothing.
     */
    private var searchResultShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the search_view event launched below reads it.
        viewModel.source = intent.getStringExtra(EXTRA_SOURCE_KEY)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        initExposureStateHelper(this, viewModel)
        binding.trace = viewModel.exposureTrace
        setupViews()
        observeData()
        // report the search page view
        lifecycleScope.launchWhenStarted {
            UmAnalytics.uploadEvent(UmEventBean("search_view", "Search", "source_type", viewModel.source))
        }
    }

    private fun observeData() {
        TabRepository.searchHistoryDao.querySearchHistory().observe(this) { tags: List<SearchHistory> ->
            Log.i("jdoe", "tags:$tags ")
            this.searchHistory = tags
            val values = searchHistory.take(5).map { it.searchContent }
            binding.tagView.tags = values
            // Only hides the group; showing it again is left to setResultVisible.
            if (tags.isEmpty()) {
                binding.groupHistory.visibility = View.GONE
            }
        }
        viewModel.tabIndexLiveData.observe(this) {
            binding.vp.currentItem = it
        }
    }

    private fun setupViews() {
        setupViewPager()
        // Index 0, the all tab, sends no click event; 1 to 3 send the program, album and user
        // events.
        binding.indicator.initIndicatorWithViewPager(this, tabTitles, binding.vp, {
            when (it){
                1 -> UmAnalytics.uploadEvent(UmEventBean("program_click", "Search"))
                2 -> UmAnalytics.uploadEvent(UmEventBean("album_click", "Search"))
                3 -> UmAnalytics.uploadEvent(UmEventBean("user_click", "Search"))
            }
        })
        binding.backText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            finish()
        }
        binding.etSearchContent.setOnEditorActionListener { t, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                // Surrounding whitespace is trimmed, so input made only of spaces counts as empty
                // and shows the toast.
                val content = t.text?.trim().toString()
                if (content.isNotEmpty()) {
                    search(content)
                } else {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show()
                    // Returns true to consume the action on empty input; a real search falls
                    // through to false.
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        binding.tagView.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String?) {
                // The content is read from searchHistory by position instead of using the tag text
                // passed in.
                val searchContent = searchHistory[position].searchContent
                binding.etSearchContent.setText(searchContent)
                search(searchContent)
            }

            override fun onTagLongClick(position: Int, text: String?) {
            }

            override fun onTagCrossClick(position: Int) {
            }

            override fun onSelectedTagDrag(position: Int, text: String?) {
            }
            
        })
        binding.clearHistoryText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            viewModel.deleteSearchHistory()
        }
    }

    private fun setResultVisible(visible: Boolean) {
        if (visible == searchResultShown) {
            return
        }
        searchResultShown = visible
        // The two groups always flip together: results visible means history gone, and the
        // reverse.
        binding.groupSearchResult.visibility = if (visible) View.VISIBLE else View.GONE
        binding.groupHistory.visibility = if (visible) View.GONE else View.VISIBLE
    }


    private fun setupViewPager() {
        val fragments = listOf(
            SearchAllFragment.newInstance(),
            SearchItemFragment.newInstance(SearchItemFragment.TAB_TYPE.TAB_PROGRAM),
            SearchItemFragment.newInstance(SearchItemFragment.TAB_TYPE.TAB_ALBUM),
            SearchItemFragment.newInstance(SearchItemFragment.TAB_TYPE.TAB_USER)
        )
        // With four pages and a limit of 4, every fragment stays alive, so switching tabs does not
        // rebuild them.
        binding.vp.offscreenPageLimit = 4
        // Behavior flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the current page
        // reaches resumed; getItem hands back the prebuilt instances.
        binding.vp.adapter = object : androidx.fragment.app.FragmentStatePagerAdapter(supportFragmentManager, 1) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return tabTitles.size
            }
        }
    }

    private fun search(searchContent: String) {
        hideKeyboard(binding.etSearchContent)
        // The results group appears on the first search and stays shown for later ones.
        setResultVisible(true)
        viewModel.query = searchContent
        // Only the newest entry is compared: with history [cat, dog], searching cat skips the
        // insert, while searching dog inserts it again.
        if (searchHistory.isEmpty() || searchHistory.first().searchContent != searchContent) {
            viewModel.insertSearchHistory(searchContent)
        }
    }
}
