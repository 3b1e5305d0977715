package fm.qingting.islands.bean

/**
 * Only object_id, comment_level, content and is_share are required; the root and reply fields
 * default to null.
 */
data class PushCommentRequest(
    val object_id:String,

    val root_comment_id:Int?=null,

    val root_comment_user_id:String?=null,

    val reply_comment_id:Int?=null,

    val reply_comment_user_id:String?=null,

    val comment_level:Int,

    val content:String,

    val is_share:Boolean
)
