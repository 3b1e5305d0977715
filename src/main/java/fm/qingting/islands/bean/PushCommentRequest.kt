/*
 * Comment request whose Kotlin names differ from its JSON keys; each @Json annotation supplies the
 * Moshi name, while the four reply fields default to null when omitted.
 */
package fm.qingting.islands.bean

import com.squareup.moshi.Json

data class PushCommentRequest(
    @Json(name = "object_id") val objId:String,

    @Json(name = "root_comment_id") val rootId:Int?=null,

    @Json(name = "root_comment_user_id") val replyRootUserId:String?=null,

    @Json(name = "reply_comment_id") val replyId:Int?=null,

    @Json(name = "reply_comment_user_id") val replyUserId:String?=null,

    @Json(name = "comment_level") val objSubject:Int,

    @Json(name = "content") val objText:String,

    @Json(name = "is_share") val commentShare:Boolean
)
