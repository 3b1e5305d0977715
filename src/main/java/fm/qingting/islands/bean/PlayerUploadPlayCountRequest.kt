/*
 * Play count request for a program; collection_id may be null, program_id may not.
 */
package fm.qingting.islands.bean

data class PlayerUploadPlayCountRequest(
    val collection_id:String?,
    val program_id:String
)
