/*
 * Request holding one program's id with an error code, both kept as non-null Strings.
 */
package fm.qingting.islands.bean

data class PlayErrRequest(
    val program_id:String,
    val error_code:String
)
