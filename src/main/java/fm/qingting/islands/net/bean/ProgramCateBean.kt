package fm.qingting.islands.net.bean

data class ProgramCateBean(
    val id: Int,
    val category_name: String
) {
    // Categories are equal when their ids match, regardless of name
    override fun equals(other: Any?): Boolean {
        // Name is ignored, so sets and lookups dedupe categories by id alone.
        return other is ProgramCateBean && id == other.id
    }

    /**
     * Hash uses only id to stay consistent with equals; ids are unique.
     */
    override fun hashCode(): Int = id
}
