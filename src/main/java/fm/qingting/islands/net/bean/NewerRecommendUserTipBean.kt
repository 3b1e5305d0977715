/*
 * Same shape as NewerRecommendUser: a subject string plus a rec_list of SearchUser entries.
 */
package fm.qingting.islands.net.bean

data class NewerRecommendUserTipBean(
    val subject: String,
    val rec_list: List<SearchUser>
)
