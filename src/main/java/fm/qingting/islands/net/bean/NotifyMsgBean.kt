/*
 * Carries one notification message with the user's own content and a reply's content and status,
 * all nullable. The content and status setters copy each value into reply_content and
 * reply_status, and the helper checks treat a null status or 99 as normal.
 */
package fm.qingting.islands.net.bean

data class NotifyMsgBean(
    val id: Int?,
    val user_id: String?,
    val user_name: String?,
    val user_avatar: String?,
    val my_content: String?,
    val my_status: Int?,
    var reply_content: String?,
    var reply_status: Int?,
    val root_comment_id: Int?,
    val image_url: String?,
    val program_id: String?,
    val program_title: String?,
    val public_time: Long?,
    val type: Int?,
    val islander: Boolean = false,
    val reply_islander: Boolean = false
) {
    var content: String? = null
        set(value) {
            field = value
            // Copying here keeps reply_content in step, so isReplyContentEmpty sees every value
            // assigned through content.
            reply_content = value
        }

    var status: Int? = null
        set(value) {
            field = value
            reply_status = value
        }

    fun isMyContentEmpty(): Boolean {
        return my_content == null || my_content.isEmpty()
    }

    fun isMyStatusNormal(): Boolean {
        return my_status == null || my_status == 99
    }

    fun isReplyContentEmpty(): Boolean {
        val reply_content = this.reply_content
        return reply_content == null || reply_content.isEmpty()
    }

    fun isReplyStatusNormal(): Boolean {
        return reply_status == null || reply_status == 99
    }
}
