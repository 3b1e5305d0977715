/*
 * Immutable pairing of a program id string with a content string.
 */
package fm.qingting.islands.net.bean

data class PushAnliRequest(val program_id: String,
                           val content: String)
