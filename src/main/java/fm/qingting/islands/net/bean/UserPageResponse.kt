package fm.qingting.islands.net.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.ObservableIntProperty
import com.squareup.moshi.Json

/**
 * 用户主页详情：用户资料和各项计数。
 */
data class UserPageResponse(
    @Json(name = "UserDetail") val userDetail: UserDetail,
    @Json(name = "AttentionNum") val attentionNum: Int = 0,
    @Json(name = "SubscribeNum") val subscribeNum: Int = 0,
    @Json(name = "ListenNum") val listenNum: Int = 0,
    @Json(name = "NewFansNum") val newFansNum: Int = 0
) : BaseObservable() {

    // 可绑定属性，19 为其绑定字段 id；关注/取消关注后本地加减
    @get:Bindable
    @Json(name = "FansNum")
    var fansNum: Int by ObservableIntProperty(19)
}
