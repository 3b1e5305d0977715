/*
 * Immutable holder pairing a program_id with a content string.
 */
package fm.qingting.islands.bean

data class PushAnliRequest(val program_id: String,val content: String)
