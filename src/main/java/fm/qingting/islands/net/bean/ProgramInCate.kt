/*
 * Pairs a collection's id and title with its art_work_url600 image link.
 */
package fm.qingting.islands.net.bean

data class ProgramInCate(
    val collection_id: String,
    val collection_title: String,
    val art_work_url600: String
)
