package fm.qingting.islands.net.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.NotifyingBooleanDelegate
import app.util.ObservableIntProperty

/**
 * The properties declared in the body are not constructor parameters, so they are left out of
 * equals, hashCode, copy and toString.
 */
data class AlbumDetailResponse(
    val ContentCollection: ContentCollection,// 内容合集的
    val ShareResp: ShareResp,//分享信息
    val Podcaster: List<PodCasterBean> ,//主播信息
) :BaseObservable() {
    /**
     * Setting this goes through NotifyingBooleanDelegate, so bound views can react to the change.
     * Its initial value is false.
     */
    @get:Bindable
    var IsSub by NotifyingBooleanDelegate(25,false)
    @get:Bindable
    var SubNum by ObservableIntProperty(42)

    /**
     * Built fresh on each read, with one avatar per podcaster in list order. An empty Podcaster
     * list gives an empty list.
     */
    val showAvaters: List<String> get() {
        val result = mutableListOf<String>()
        for (bean in Podcaster){
            result += bean.avatar
        }
        return result
    }
    /**
     * The nicknames are joined with "、", so two podcasters A and B give "A、B". An empty list gives
     * "".
     */
    val showPodcasterNames: String get(){
            if (Podcaster.size>0){
                return buildString {
                    Podcaster.forEachIndexed { index, bean ->
                        if (index != 0) append("、")
                        append(bean.nick_name)
                    }
                }
            }
            return ""
    }
}
