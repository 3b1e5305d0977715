package app.shared.main.guide

import androidx.lifecycle.MutableLiveData
import app.util.SharedPrefs
import fm.qingting.base.view.GlobalInfo

/**
 * 播放页的新手引导：点赞引导只展示一次，展示过后由分享引导接续
 */
object PlayerGuideManager {
    private const val SP_SHOWED_PLAYER_LIKE_GUIDE = "SP_SHOWED_PLAYER_LIKE_GUIDE"

    /**
     * 为 true 时播放页展示点赞引导
     */
    val likeGuideLd by lazy {
        MutableLiveData(!isLikeGuideEnabled())
    }

    /**
     * 点赞引导已展示过，此后直接进入分享引导
     */
    fun isLikeGuideEnabled(): Boolean =
        SharedPrefs.get(GlobalInfo.application, SP_SHOWED_PLAYER_LIKE_GUIDE, false)

    fun markLikeGuideShown() {
        SharedPrefs.put(GlobalInfo.application, SP_SHOWED_PLAYER_LIKE_GUIDE, true)
        likeGuideLd.value = false
    }
}
