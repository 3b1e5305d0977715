/*
 * Groups one search response: nullable program, album and user lists, each paired with a count
 * whose constructor default is 0.
 */
package fm.qingting.islands.net.bean

import com.squareup.moshi.Json

data class SearchAllrResponse(
    @Json(name = "program_list")
    var programList: List<SearchProgram>?,
    @Json(name = "collection_list")
    var albumList: List<SearchAlbum>?,
    @Json(name = "user_list")
    var userList: List<SearchUser>?,
    @Json(name = "program_count")
    var programCount: Int = 0,
    @Json(name = "collection_count")
    var albumCount: Int = 0,
    @Json(name = "user_count")
    var userCount: Int = 0
)
