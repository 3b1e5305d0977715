/*
 * Carries the fields of a pushed program and builds one PlayerProgramData from them, starting at
 * play_point, the first time playerData is read. The result is cached in playerDataInner, so later
 * reads return that same instance.
 */
package fm.qingting.islands.net.bean

import fm.qingting.islands.player.PlayerProgramData

data class PushBeanWithProgram(
    val audio_source: String,
    val avatar: String,
    val collection_title: String,
    val content: String,
    val id: Int,
    val image_url: String,
    val nick_name: String,
    val podcast_id: String,
    val collection_id: String?,
    val program_id: String,
    val program_title: String,
    val public_time: Long,
    var duration: Long?,
    var play_point: Long = 0,
    var comment_id: Int?
) {
    private var playerDataInner: PlayerProgramData? = null
    /**
     * The object is built once, so later changes to duration or play_point do not reach the cached
     * object.
     */
    val playerData: PlayerProgramData get() {
        if (playerDataInner == null) {
            playerDataInner = PlayerProgramData(audio_source, program_id, program_title, image_url, public_time, collection_id, collection_title, duration).withPlayPoint(play_point)
        }
        return playerDataInner!!
    }
}
