/*
 * Immutable holder for nick_name, signature, gender and an optional avatar.
 */
package fm.qingting.islands.bean

data class UserInfoEditRequest(
    val nick_name: String,
    val signature: String,
    val gender: Int,
    val avatar: String?,
)
