/*
 * Immutable pair of feedback content text and an integer type.
 */
package fm.qingting.islands.bean

data class FeedBackRequest(val content: String, val type: Int)
