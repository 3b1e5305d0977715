/*
 * Play time upload for one program; only play_point is a var, so it alone can change after
 * construction.
 */
package fm.qingting.islands.bean

data class PlayerUploadPlayTimeRequest(
    val program_id:String,

    val duration:Int,

    var play_point:Int
)
