/*
 * Keeps paging state for a list, the current page and a reset flag, and two LiveData streams:
 * listData for first-page results and loadMoreData for appended pages.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import fm.qingting.base.net.ListPageEntity

/**
 * 带有分页能力的列表
 */
abstract class PageListModel<T> : PageLoader{

    /** 真正子类实现加载页面的方法  */
    abstract fun loadPage(page: Int)

    private var page = 1

    fun getPage(): Int = page

    private var resetState = true

    fun isResetState(): Boolean = resetState

    val listData = MutableLiveData<ListPageEntity<T>>()
    val loadMoreData = MutableLiveData<ListPageEntity<T>>()

    fun setPage(page: Int) {
        this.page = page
    }

    fun setResetState(resetState: Boolean) {
        this.resetState = resetState
    }

    // 发出一个只重置数据状态、不带数据的结果
    fun postEmptyResult() {
        listData.setValue(ListPageEntity(resetNotSetDataState = true))
    }

    /**
     * The page field is set by the observers, so next-page requests follow the last page shown.
     */
    override fun loadNextPage() {
        loadPage(page + 1)
    }

    override fun refreshPage() {
        loadPage(1)
    }

}
