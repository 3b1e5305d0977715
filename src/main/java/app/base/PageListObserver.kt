/*
 * Handles a load-more result. It stops the footer spinner, appends the new items, records the page
 * they came from and sets whether further pages may load.
 */
package app.base

import androidx.databinding.ViewDataBinding
import app.common.adapter.BaseDataBindingAdapter
import androidx.lifecycle.Observer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import fm.qingting.base.net.ListPageEntity
import fm.qingting.islands.BaseViewModel

class PageListObserver<T>(
        private val srl: SmartRefreshLayout,
        private val pageListModel: PageListModel<T>,
        private val onLoadingChanged: ((Boolean) -> Unit)?,
        private val hasMore: Boolean,
        private val viewModel: BaseViewModel,
        private val onTotalCount: ((Int) -> Unit)?,
        private val adapter: BaseDataBindingAdapter<T, out ViewDataBinding>
) : Observer<ListPageEntity<T>?> {

    override fun onChanged(entity: ListPageEntity<T>?) {
        srl.finishLoadMore()
        pageListModel.setResetState(false)

        // This is the shared ending when no further items come. It reports the end to
        // onLoadingChanged and either shows the no-more-data footer or disables load-more,
        // depending on hasMore.
        val completeLoad: () -> Unit = {
            onLoadingChanged?.invoke(true)
            if (hasMore) {
                srl.setEnableLoadMore(true)
                srl.setNoMoreData(true)
            } else {
                srl.setEnableLoadMore(false)
            }
        }

        if (entity == null) {
            // Only the empty-data outcome gets a handler here, and the adapter keeps its earlier
            // items.
            viewModel.dealNullData(pageListModel.loadMoreData, emptyDataBlock = completeLoad)
        } else {
            onTotalCount?.invoke(entity.totalCount)

            if (entity.list.isNullOrEmpty()) {
                completeLoad.invoke()
            } else {
                // page follows the server's currPage, so after page 3 arrives loadNextPage asks
                // for 4. An empty page leaves page unchanged.
                pageListModel.setPage(entity.currPage)
                adapter.addData(entity.list!!)
                if (entity.isLastPage()) {
                    onLoadingChanged?.invoke(true)
                    if (hasMore) {
                        srl.setEnableLoadMore(true)
                        srl.setNoMoreData(true)
                        onLoadingChanged?.invoke(true)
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
}
