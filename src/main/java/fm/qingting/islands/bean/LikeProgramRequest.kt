/*
 * Immutable pair of an object_id string and an integer type.
 */
package fm.qingting.islands.bean

data class LikeProgramRequest(
        val object_id: String,
        val type: Int
)
