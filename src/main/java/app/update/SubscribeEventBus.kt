package app.update

import androidx.lifecycle.MutableLiveData

/**
 * 订阅tab的推荐是否有未读内容；有未读时切到推荐页会刷新列表
 */
object SubscribeEventBus {

    private val haveUnReadRecommendLd = MutableLiveData<Boolean>()

    /**
     * 未登录时置为false，推迟展示订阅推荐页的登录提示
     */
    val delayShowSubRecommendLoginTip = MutableLiveData<Boolean>()

    fun get(): MutableLiveData<Boolean> = haveUnReadRecommendLd
}
