package fm.qingting.islands.net.bean

/**
 * 系统通知消息
 */
data class SysMsgBean(
    val id: Int?,
    val title: String?,
    val content: String?,
    val public_time: Long?,
    // 点击后的跳转，与推送的 extra 相同（PushRouter）
    val msg_type: String? = null,
    val msg_obj: String? = null
)
