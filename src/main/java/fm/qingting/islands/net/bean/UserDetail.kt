package fm.qingting.islands.net.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.NotifyingBooleanDelegate
import com.squareup.moshi.Json

/**
 * 用户资料：主页、我的页和资料编辑共用。avatar 可以是网址，也可以是本地图片资源 id（未登录时的默认头像）。
 * type 为 2 表示主播；gender 2 为男，3 为女。
 */
data class UserDetail(
    var avatar: Any?,
    var nick_name: String,
    var podcast_id: String,
    var signature: String,
    var type: Int = 1,
    var gender: Int = 0
) : BaseObservable() {

    // 可绑定属性，8 为其绑定字段 id（与 SearchUser.isAttention 相同）
    @get:Bindable
    @Json(name = "is_attention")
    var isAttention by NotifyingBooleanDelegate(8, false)

    val isPodcaster: Boolean
        get() = type == 2

    /**
     * 签名一行展示的文字
     */
    val showSign: String
        get() = signature

    /**
     * 我的页顶部模糊背景使用头像
     */
    val mineBlurAvatar: Any?
        get() = avatar
}
