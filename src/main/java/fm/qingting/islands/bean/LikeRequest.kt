/*
 * Immutable holder for object_type, object_id, object_user_id and type values.
 */
package fm.qingting.islands.bean

data class LikeRequest(
    val object_type: Int,
    val object_id: Int,
    val object_user_id: String,
    val type: Int
)
