/*
 * Groups recommended SearchProgram items for new users under one subject.
 */
package fm.qingting.islands.net.bean

data class NewerRecommendProgramBean(
        val subject: String,
        val rec_list: List<SearchProgram>
)
