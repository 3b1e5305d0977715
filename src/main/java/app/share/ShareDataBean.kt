package app.share

/**
 * 分享数据
 */
data class ShareDataBean(
        val link: String,
        val title: String?,
        val des: String?,
        val picUrl: String?
)
