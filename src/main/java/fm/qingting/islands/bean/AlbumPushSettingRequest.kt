/*
 * Immutable pair of a collection_id string and an integer is_push_notify.
 */
package fm.qingting.islands.bean

data class AlbumPushSettingRequest(val collection_id: String, val is_push_notify: Int)
