/*
 * Holds a program id plus an optional collection id that may be null.
 */
package fm.qingting.islands.net.bean

data class PlayerUploadPlayCountRequest(val collection_id: String?,
                                        val program_id: String)
