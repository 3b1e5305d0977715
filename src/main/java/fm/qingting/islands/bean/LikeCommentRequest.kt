/*
 * Immutable holder of object type, comment ID, object_user_id and type.
 */
package fm.qingting.islands.bean

data class LikeCommentRequest(
        val object_type: Int,
        val object_id: Int,//评论ID
        val object_user_id: String,
        val type: Int
)
