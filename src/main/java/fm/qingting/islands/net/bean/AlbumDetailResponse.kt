/*
 * Holds an album detail response whose fields are mapped by the Moshi Json names. It exposes
 * bindable subscription state and derives the podcaster avatar list and joined name string that
 * data binding reads.
 */
package fm.qingting.islands.net.bean

import com.squareup.moshi.Json

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.NotifyingBooleanDelegate
import app.util.ObservableIntProperty

data class AlbumDetailResponse(
    @Json(name = "ContentCollection") val contentCollection: ContentCollection,// 内容合集的
    @Json(name = "ShareResp") val shareResp: ShareResp,//分享信息
    @Json(name = "Podcaster") val podcaster: List<PodCasterBean> ,//主播信息
) :BaseObservable() {
    @get:Bindable
    @Json(name = "IsSub") @get:JvmName("getIsSub")
    var isSub by NotifyingBooleanDelegate(25,false)
    @get:Bindable
    var SubNum by ObservableIntProperty(42)

    /**
     * Rebuilt on every read, with one avatar per podcaster in list order.
     */
    val showAvaters: List<String> get() {
        val result = mutableListOf<String>()
        for (bean in podcaster){
            result += bean.avatar
        }
        return result
    }
    /**
     * Joins nick names with 、, so [A, B] gives "A、B" and an empty podcaster list gives "".
     */
    val showPodcasterNames: String get(){
            if (podcaster.size>0){
                return buildString {
                    podcaster.forEachIndexed { index, bean ->
                        if (index != 0) append("、")
                        append(bean.nick_name)
                    }
                }
            }
            return ""
    }
}
