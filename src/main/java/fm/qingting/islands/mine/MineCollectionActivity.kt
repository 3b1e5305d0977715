/*
 * Shows a paged list of SearchProgram items from MineCollectionViewModel with pull-to-refresh. The
 * view model comes from a lazy holder built on a shared factory and this activity's
 * viewModelStore. Its pageTarget is bound to the layout and linked to the adapter and refresh
 * layout through observePageList. onCreate loads the first page only after this wiring is done.
 */
package fm.qingting.islands.mine

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.observePageList
import app.page.PageRegistry
import app.databinding.ActivityMineCollectionBinding
import app.search.SearchProgramAdapter
import app.search.SearchSortMode
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import fm.qingting.islands.R

class MineCollectionActivity : BaseActivity() {

    private lateinit var binding: ActivityMineCollectionBinding

    private val viewModelLazy = ViewModelFactoryProvider.sharedFactory.let { factory ->
        LazyViewModel(
            MineCollectionViewModel::class,
            { viewModelStore },
            { this },
            { factory }
        )
    }

    /**
     * Each read goes through the lazy holder, so the first access creates or fetches the view
     * model.
     */
    private val viewModel: MineCollectionViewModel
        get() = viewModelLazy.value

    /**
     * Lazy, so viewModel is first read after the activity exists; "collection" is passed as this
     * list's tag.
     */
    private val adapter by lazy { SearchProgramAdapter(SearchSortMode.ALBUM_TITLE, SearchSortMode.LISTEN_TIME, viewModel, "collection") }

    override fun getPageConfig() = PageRegistry.Page.COLLECTION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_mine_collection)
        binding.lifecycleOwner = this
        // The layout is bound to pageTarget, not to the view model itself.
        binding.pageData = viewModel.pageTarget

        setupRecycler()
        setupRefresh()
        // Runs after setupRefresh, so the adapter and refresh layout are already observing before
        // the first page arrives.
        viewModel.pageTarget.refreshPage()
    }

    private fun setupRecycler() {
        val recycler = binding.rcv
        // The empty-data tip is set before the adapter is attached to the recycler.
        adapter.headerText = getString(R.string.text_tip_data_empty_my_collect)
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
