/*
 * Holds one podcaster's avatar, nick name, podcast id and sequence number.
 */
package fm.qingting.islands.net.bean

data class PodCasterBean(
    val avatar: String,
    val nick_name: String,
    val podcast_id: String,
    val sequence: Int
)
