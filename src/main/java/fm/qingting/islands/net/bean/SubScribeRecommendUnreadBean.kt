package fm.qingting.islands.net.bean

import com.squareup.moshi.Json

/**
 * 订阅页是否有未读推荐
 */
data class SubScribeRecommendUnreadBean(
    @Json(name = "HasMessage") val hasMessage: Boolean
)
