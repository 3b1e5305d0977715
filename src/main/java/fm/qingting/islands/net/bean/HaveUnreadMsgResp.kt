/*
 * Response with one flag saying whether any messages are present.
 */
package fm.qingting.islands.net.bean

data class HaveUnreadMsgResp(
    val HasMessage: Boolean
)
