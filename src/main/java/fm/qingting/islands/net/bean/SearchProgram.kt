/*
 * Holds one program search result that Moshi maps from snake_case JSON keys, and turns it into the
 * player's program data on demand. The playerData getter builds that object from the program,
 * collection, image, time and duration fields, applies play_point, and caches the result in
 * playerDataInner.
 */
package fm.qingting.islands.net.bean

import com.squareup.moshi.Json

import fm.qingting.islands.player.PlayerProgramData

data class SearchProgram(
    @Json(name = "program_id")
    var programId: String?,
    @Json(name = "program_title")
    var programTitle: String?,

    @Json(name = "collection_id")
    var collectionId: String?,
    @Json(name = "collection_title")
    var collectionTitle: String?,

    @Json(name = "image_url")
    var imageUrl: String?,
    @Json(name = "audio_source")
    var audioSource: String?,
    @Json(name = "public_time")
    var publicTime: Long?,
    var duration: Long?,
    var play_point: Long = 0,

    var category_name: String?,

    var description: String = "",
    var rec_words: String?
) {

    private var playerDataInner: PlayerProgramData? = null

    /**
     * Throws if audioSource, programId or programTitle is null, while the other fields may be
     * null.
     */
    val playerData: PlayerProgramData
        get() = playerDataInner ?: PlayerProgramData(
            audioSource!!,
            programId!!,
            programTitle!!,
            imageUrl,
            publicTime,
            collectionId,
            collectionTitle,
            duration,
        ).withPlayPoint(play_point).also {
            // After the first read, later edits to the fields no longer change playerData.
            playerDataInner = it
        }

}
