/*
 * Data class wrapping a single string, json, as a request payload.
 */
package fm.qingting.islands.bean

data class UploadPlayListRequest(
    val json: String
)
