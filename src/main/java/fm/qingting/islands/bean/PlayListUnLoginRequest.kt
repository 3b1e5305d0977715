/*
 * Carries its ids as one String, not a list, unlike a List-based request.
 */
package fm.qingting.islands.bean

data class PlayListUnLoginRequest(
    val ids:String
)
