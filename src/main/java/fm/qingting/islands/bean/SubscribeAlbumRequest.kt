/*
 * Holds exactly one non-null collection_id String naming the album to subscribe.
 */
package fm.qingting.islands.bean

data class SubscribeAlbumRequest(
    val collection_id:String
)
