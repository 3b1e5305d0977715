package fm.qingting.islands.net.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.NotifyingBooleanDelegate
import com.squareup.moshi.Json

/**
 * 节目时间轴上的一个节点：desc 为内容，time 为展示用时间，timeInt 为秒数（-1 表示结尾占位）。
 */
data class TimeNode(
    val desc: String,
    val time: String,
    @Json(name = "time_int") val timeInt: Int
) : BaseObservable() {

    // 可绑定属性，25 为其绑定字段 id；为 false 时节点半透明
    @get:Bindable
    @get:JvmName("getIsSub")
    @Json(name = "is_sub")
    var isSub by NotifyingBooleanDelegate(25, true)
}
