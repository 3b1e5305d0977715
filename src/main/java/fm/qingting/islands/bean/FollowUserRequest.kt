/*
 * Immutable holder for a single followed_vip_id string value.
 */
package fm.qingting.islands.bean

data class FollowUserRequest(val followed_vip_id: String)
