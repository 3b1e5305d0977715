/*
 * Immutable paging values page and perPage plus an ids string.
 */
package fm.qingting.islands.bean

data class LoadPlayListRequest(
        val page: Int,
        val perPage: Int,
        val ids: String
)
