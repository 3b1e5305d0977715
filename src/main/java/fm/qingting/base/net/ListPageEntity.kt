/*
 * Paging metadata plus one page of items; the -1 defaults remain wherever the response leaves a
 * field out.
 */
package fm.qingting.base.net

import com.squareup.moshi.Json

@Suppress("MemberVisibilityCanBePrivate")
data class ListPageEntity<T>(
    @Json(name = "total_count") var totalCount: Int = -1, // 列表总数
    @Json(name = "curr_page") var currPage: Int = -1, // 当前页
    @Json(name = "per_page") var perPage: Int = -1, // 每页数量
    @Json(name = "total_page") var totalPage: Int = -1, // 总页数
    var list: List<T>? = null,
    var resetNotSetDataState:Boolean = false,
){
    fun isFirstPage(): Boolean = currPage == 1
    /**
     * With both defaults at -1, an unfilled page counts as the last one; e.g. page 3 of 3 is last.
     */
    fun isLastPage(): Boolean = currPage >= totalPage
}
