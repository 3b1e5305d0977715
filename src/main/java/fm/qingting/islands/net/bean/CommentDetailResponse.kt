/*
 * Moshi maps the JSON keys ContentComment and ContentProgram to these two fields.
 */
package fm.qingting.islands.net.bean

import com.squareup.moshi.Json

data class CommentDetailResponse(
        @Json(name = "ContentComment") val contentComment: CommentBean,
        @Json(name = "ContentProgram") val contentProgram: ContentProgram
)
