/*
 * Immutable bundle of an object type, a numeric object id, the object's user id and a type code.
 */
package fm.qingting.islands.net.bean

data class LikeRequest(val object_type: Int,
                       val object_id: Int,
                       val object_user_id: String,
                       val type: Int)
