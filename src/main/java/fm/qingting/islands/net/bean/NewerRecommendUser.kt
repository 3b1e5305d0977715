/*
 * Pairs a subject string with a list of SearchUser entries in rec_list.
 */
package fm.qingting.islands.net.bean

data class NewerRecommendUser(
    val subject: String,
    val rec_list: List<SearchUser>
)
