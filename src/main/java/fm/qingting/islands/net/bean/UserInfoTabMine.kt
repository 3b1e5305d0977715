package fm.qingting.islands.net.bean

import com.squareup.moshi.Json

/**
 * 我的页数据：list 为当前用户资料，其余为各入口的计数。
 */
data class UserInfoTabMine(
    val list: UserDetail,
    @Json(name = "NotifyNum") val notifyNum: Int = 0,
    @Json(name = "NewFansNum") val newFansNum: Int = 0,
    @Json(name = "CollectNum") val collectNum: Int = 0,
    @Json(name = "ListenNum") val listenNum: Int = 0
) {
    /**
     * 计数为 0 时不显示
     */
    val showUnReadCount: String?
        get() = showCount(notifyNum)

    val showCollectCount: String?
        get() = showCount(collectNum)

    val showListenCount: String?
        get() = showCount(listenNum)

    private fun showCount(num: Int): String? = if (num > 0) num.toString() else null
}
