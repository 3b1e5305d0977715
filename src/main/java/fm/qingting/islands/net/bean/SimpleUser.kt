/*
 * Minimal user record holding avatar, nickname and podcast id.
 */
package fm.qingting.islands.net.bean

data class SimpleUser(
    val avatar: String,
    val nick_name: String,
    val podcast_id: String
)
