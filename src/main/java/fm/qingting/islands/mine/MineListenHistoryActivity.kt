/*
 * Shows a paged list of SearchProgram items from MineListenHistoryViewModel, refreshed by pulling
 * down. A lazy holder gets the view model from this activity's viewModelStore using the shared
 * factory. pageTarget feeds the layout binding, and observePageList links it to the adapter and
 * refresh layout. The first page is requested only at the end of onCreate, after this setup.
 */
package fm.qingting.islands.mine

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.observePageList
import app.page.PageRegistry
import app.databinding.ActivityMineListenHistoryBinding
import app.search.SearchProgramAdapter
import app.search.SearchSortMode
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import fm.qingting.islands.R

class MineListenHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityMineListenHistoryBinding

    private val viewModelLazy = ViewModelFactoryProvider.sharedFactory.let { factory ->
        LazyViewModel(
            MineListenHistoryViewModel::class,
            { viewModelStore },
            { this },
            { factory }
        )
    }

    /**
     * Reading this resolves the lazy holder; the first read creates or fetches the view model.
     */
    private val viewModel: MineListenHistoryViewModel
        get() = viewModelLazy.value

    /**
     * Lazy, so it reads viewModel only after the activity exists; "history" is passed as this
     * list's tag.
     */
    private val adapter by lazy { SearchProgramAdapter(SearchSortMode.ALBUM_TITLE, SearchSortMode.LISTEN_TIME, viewModel, "history") }

    override fun getPageConfig() = PageRegistry.Page.HISTORY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_mine_listen_history)
        binding.lifecycleOwner = this
        // The binding variable is named viewModel, but it receives pageTarget.
        binding.viewModel = viewModel.pageTarget

        setupRecycler()
        setupRefresh()
        // Must come after setupRefresh so the first loaded page reaches the adapter.
        viewModel.pageTarget.refreshPage()
    }

    private fun setupRecycler() {
        val recycler = binding.rcv
        adapter.headerText = getString(R.string.text_tip_data_empty_my_history)
        recycler.adapter = adapter
    }

    private fun setupRefresh() {
        viewModel.pageTarget.observePageList(
            adapter,
            this,
            binding.srl,
            viewModel
        )
    }

}
