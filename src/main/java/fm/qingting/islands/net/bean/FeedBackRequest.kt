/*
 * Immutable pair of a free-text content string and an integer type code.
 */
package fm.qingting.islands.net.bean

data class FeedBackRequest(val content: String, val type: Int)
