/*
 * Moshi maps the capitalized JSON keys onto these camelCase fields for a program's detail; only
 * the play count may be null.
 */
package fm.qingting.islands.net.bean

import com.squareup.moshi.Json

data class ProgramDetailResponse(
    @Json(name = "CommentNum") val commentNum: Int,
    @Json(name = "ContentProgram") val contentProgram: ContentProgram,
    @Json(name = "PlayNum") val playNum: Int?,
    @Json(name = "RecommendNum") val recommendNum: Int,
    @Json(name = "ShareResp") val shareResp: ShareResp
)
