/*
 * Describes a program tag as a numeric id paired with its name.
 */
package fm.qingting.islands.net.bean

data class ProgramTag(
    val id: Int,
    val tag_name: String
)
