package fm.qingting.islands.net.bean

/**
 * 系统通知消息
 */
data class SysMsgBean(
    val id: Int?,
    val title: String?,
    val content: String?,
    val public_time: Long?
)
