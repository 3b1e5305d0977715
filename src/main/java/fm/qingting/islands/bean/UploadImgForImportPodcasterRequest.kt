/*
 * Wraps a single image value, held as a String rather than raw bytes.
 */
package fm.qingting.islands.bean

data class UploadImgForImportPodcasterRequest (
    val image:String
)
