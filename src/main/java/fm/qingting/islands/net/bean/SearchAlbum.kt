/*
 * Holds one album search result read from JSON by Moshi, plus local subscription and push flags
 * that data binding observes. The label showRecentlyTime is computed once in init from type and
 * timestamp. Because it is a val, later changes to either field leave it unchanged.
 */
package fm.qingting.islands.net.bean

import androidx.databinding.Bindable
import androidx.databinding.BaseObservable

import com.squareup.moshi.Json

import app.util.NotifyingBooleanDelegate
import app.util.ObservableIntProperty

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class SearchAlbum(
    @Json(name = "collection_id")
    var collectionId: String?,
    @Json(name = "collection_title")
    var collectionTitle: String?,
    @Json(name = "art_work_url600")
    var imageUrl: String?,
    @Json(name = "public_time")
    var publicTime: Long?,
    var type: String?,
    var timestamp: Long = 0
) : BaseObservable() {
    /**
     * 本地字段,不从api取值
     * 是否已经订阅
     */
    @get:Bindable
    var is_sub: Boolean by NotifyingBooleanDelegate(4, false)

    /**
     * 独立与api发布时的时间
     * 用于专辑在对历史中展示最近一次收听的时间
     * 不从api取值
     */
    val showRecentlyTime: String

    /**
     * 是否已经开始接收推送
     */
    var is_push_notify: Int by ObservableIntProperty(38, 1)

    /**
     * 本地字段,不从api取值
     * 是否制作了动画
     */
    var pushSwitchAnim = false

    init {
        // A null type matches no case and gives an empty label. Timestamp is in seconds and is
        // multiplied by 1000 to make the Date's milliseconds.
        showRecentlyTime = when (type ?: "") {
            "update" ->
                SimpleDateFormat("M.d更新", Locale.CHINA).format(Date(timestamp * 1000))
            "history" ->
                "上次收听"
            else -> ""
        }
    }

    /**
     * True only when is_push_notify equals 1, which is its initial value.
     */
    @get:Bindable
    val isPushOpen get() = is_push_notify == 1
}
