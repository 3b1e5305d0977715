/*
 * Immutable wrapper around a single ids string, kept as one unsplit value.
 */
package fm.qingting.islands.net.bean

data class PlayListUnLoginRequest(val ids: String)
