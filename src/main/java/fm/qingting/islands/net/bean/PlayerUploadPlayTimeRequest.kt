/*
 * Program id and duration are fixed at construction, while play_point can still be changed
 * afterwards.
 */
package fm.qingting.islands.net.bean

data class PlayerUploadPlayTimeRequest(val program_id: String,
                                       val duration: Int,
                                       var play_point: Int)
