/*
 * Data holder pairing an integer time with an integer type.
 */
package fm.qingting.islands.bean

data class updateMsgReadTimeRequest(
    val time: Int,
    val type: Int
)
