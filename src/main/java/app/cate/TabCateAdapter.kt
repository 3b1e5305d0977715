/*
 * Builds one pager page per album category, each holding a grid list of programs filled by a paged
 * loader. Every position has its own item type, so category pages don't share holders. Sparse
 * arrays keyed by position keep each page's inner adapter, its loader and the refresh layout it
 * observes, so rebinding a page reuses them. Each loader calls loadSubList with the category id
 * and page number, and observePageList passes the results to the inner adapter and refresh layout.
 * pageViews exposes each bound page's list and refresh layout to the hosting fragment.
 */
package app.cate

import android.util.SparseArray
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.PageListModel
import app.base.observePageList
import app.databinding.ItemTabCatePageBinding
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import fm.qingting.base.view.MySmartRefreshLayout
import fm.qingting.islands.R
import fm.qingting.islands.cate.TabCateViewModel
import fm.qingting.islands.net.bean.AlbumCate
import fm.qingting.islands.net.bean.ProgramInCate
import fm.qingting.islands.view.NoGestureRecyclerView

class TabCateAdapter(
    val parentPageRcv: NoGestureRecyclerView,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: TabCateViewModel,
    val albumCateList: List<AlbumCate>,
    val loadSubList: (Int, Int, PageListModel<ProgramInCate>) -> Unit
) : BaseDelegateMultiAdapter<AlbumCate, BaseDataBindingHolder<ItemTabCatePageBinding>>() {
    /**
     * These caches live as long as this adapter and are sized to the category count, so a rebound
     * page keeps its items and paging state.
     */
    private val programAdapters = SparseArray<TabCateAlbumAdapter>(albumCateList.size)
    private val pageLoaders = SparseArray<PageListModel<ProgramInCate>>(albumCateList.size)
    /**
     * Public so the fragment can find the selected page's list and refresh layout; each bind
     * overwrites the entry for its position.
     */
    val pageViews = SparseArray<Pair<RecyclerView, MySmartRefreshLayout>>(albumCateList.size)
    /**
     * Holds the refresh layout each position's loader is observed with, so a holder created later
     * with a new layout still gets an observer.
     */
    private val observedRefreshLayouts = SparseArray<MySmartRefreshLayout>(albumCateList.size)

    override fun convert(
        holder: BaseDataBindingHolder<ItemTabCatePageBinding>,
        item: AlbumCate
    ) {
        val binding = holder.dataBinding ?: return
        // The position equals the category index, because setList receives albumCateList
        // unchanged.
        val pos = holder.adapterPosition
        pageViews.put(pos, binding.rcvPrograms to binding.srl)
        var programAdapter = programAdapters.get(pos)
        if (programAdapter == null) {
            programAdapter = TabCateAlbumAdapter(viewModel)
            programAdapters.put(pos, programAdapter)
        }
        // The adapter is only assigned when it differs, so an ordinary rebind does not swap it.
        if (binding.rcvPrograms.adapter !== programAdapter) {
            binding.rcvPrograms.adapter = programAdapter
        }
        var pageLoader = pageLoaders.get(pos)
        // The loader is created once per position and its observer once per refresh layout;
        // repeating this would add another observer each bind.
        if (pageLoader == null) {
            pageLoader = object : PageListModel<ProgramInCate>() {
                override fun loadPage(page: Int) {
                    // The item is captured at the first bind of this position; for example, a
                    // category with id 17 at position 2 asks for loadSubList(17, page, this
                    // loader).
                    loadSubList(item.id, page, this)
                }
            }
            pageLoaders.put(pos, pageLoader)
        }
        if (observedRefreshLayouts.get(pos) !== binding.srl) {
            observedRefreshLayouts.put(pos, binding.srl)
            pageLoader.observePageList(
                programAdapter,
                lifecycleOwner,
                binding.srl,
                viewModel
            )
        }
        binding.pageData = pageLoader
        // Every bind loads from the first page while the loader is in reset state, and a loaded
        // category is left as is.
        if (pageLoader.isResetState()) {
            pageLoader.refreshPage()
        }
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDataBindingHolder<ItemTabCatePageBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        val binding = holder.dataBinding
        binding?.rcvPrograms?.parentRcv = parentPageRcv
        (binding?.rcvPrograms?.layoutManager as GridLayoutManager).spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = 1
        }
        return holder
    }

    init {
        // Every category page gets its own item type, so each position keeps its own holder
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<AlbumCate>() {
            override fun getItemType(data: List<AlbumCate>, position: Int): Int = position
        })
        // The same layout is registered under each index, for example types 0, 1 and 2 for three
        // categories.
        getMultiTypeDelegate()?.apply {
            albumCateList.indices.forEach { pos ->
                addItemType(pos, R.layout.item_tab_cate_page)
            }
        }
        // The list is set last, because the delegate and its item types must exist before items
        // are bound.
        setList(albumCateList)
    }
}
