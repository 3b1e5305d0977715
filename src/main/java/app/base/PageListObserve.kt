/*
 * Connects a PageListModel's two LiveData streams to a list adapter and a SmartRefreshLayout.
 * Results on listData replace the adapter's contents and reset paging to page 1, while results on
 * loadMoreData go to PageListObserver, which appends them. A null entity is handed to the view
 * model, which picks a network, service or empty view. Each path ends by setting whether the
 * footer may load more.
 */
package app.base

import androidx.databinding.ViewDataBinding
import app.common.adapter.BaseDataBindingAdapter
import app.core.setDefaultEmptyDataView
import app.core.setDefaultNetErrView
import app.core.setDefaultServiceErrView
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import fm.qingting.base.net.ListPageEntity
import fm.qingting.islands.BaseViewModel

/**
 * @param onLoadingChanged 收到列表结果时回调false，到达最后一页时回调true
 * @param hasMore 是否可以显示"已经加载完了"的foot，
 * true表示可以显示，但是至于具体有没有，得看是否有数据
 * false表示没有"已经加载完了"的foot
 */
fun <T, VB : ViewDataBinding> PageListModel<T>.observePageList(
        adapter: BaseDataBindingAdapter<T, VB>,
        viewLifecycleOwner: LifecycleOwner,
        srl: SmartRefreshLayout,
        viewModel: BaseViewModel,
        hasMore: Boolean = true,
        onLoadingChanged: ((Boolean) -> Unit)? = null,
        onTotalCount: ((Int) -> Unit)? = null,
        onResetComplete: (() -> Unit)? = null
) {
    // Observation is tied to viewLifecycleOwner, so updates stop when that lifecycle ends.
    listData.observe(viewLifecycleOwner, object : Observer<ListPageEntity<T>?> {
        override fun onChanged(entity: ListPageEntity<T>?) {
            onLoadingChanged?.invoke(false)

            // This is a marker from postEmptyResult. It empties the list and blocks load-more, but
            // it does not finish the refresh indicator or show an empty view.
            if (entity?.resetNotSetDataState == true) {
                setResetState(true)
                adapter.removeEmptyView()
                adapter.setNewInstance(null)
                srl.setEnableLoadMore(false)
                return
            }

            srl.finishRefresh()

            // From here the list holds real results, so isResetState reports false.
            setResetState(false)
            // 无数据或出错时：回到第一页并显示空布局
            val onNoData: () -> Unit = {
                setPage(1)
                adapter.setDefaultEmptyDataView()
                srl.setEnableLoadMore(false)
                onResetComplete?.invoke()
            }

            // Null means no entity arrived. The view model decides which error or empty view fits,
            // and the retry buttons reload page 1.
            if (entity == null) {
                adapter.setNewInstance(null)
                viewModel.dealNullData(listData,
                        onNetErrBlock = {
                            adapter.setDefaultNetErrView {
                                this@observePageList.refreshPage()
                            }
                            srl.setEnableLoadMore(false)
                        },
                        onServiceErrBlock = {
                            adapter.setDefaultServiceErrView {
                                this@observePageList.refreshPage()
                            }
                            srl.setEnableLoadMore(false)
                        },
                        emptyDataBlock = onNoData)
            } else {
                // A first-page result always leaves page at 1, so the next loadNextPage requests
                // page 2.
                setPage(1)
                adapter.setNewInstance(entity.list?.toMutableList())
                entity.list?.let {
                    if (it.isNotEmpty()) {
                        // Scrolling is posted so it runs after the adapter has applied the new
                        // items.
                        adapter.recyclerView.post {
                            adapter.recyclerView.scrollToPosition(0)
                        }
                    }
                }
                adapter.setDefaultEmptyDataView()
                onTotalCount?.invoke(entity.totalCount)
                if (entity.list.isNullOrEmpty()) {
                    onNoData.invoke()
                } else {
                    // On the last page, hasMore true keeps the footer enabled in its no-more-data
                    // state, and false turns load-more off entirely.
                    if (entity.isLastPage()) {
                        onLoadingChanged?.invoke(true)
                        if (hasMore) {
                            srl.setEnableLoadMore(true)
                            srl.setNoMoreData(true)
                        } else {
                            srl.setEnableLoadMore(false)
                        }
                    } else {
                        srl.setEnableLoadMore(true)
                        srl.setNoMoreData(false)
                    }
                }
            }
        }
    })

    loadMoreData.observe(viewLifecycleOwner, PageListObserver(srl, this, onLoadingChanged, hasMore, viewModel, onTotalCount, adapter))
}
