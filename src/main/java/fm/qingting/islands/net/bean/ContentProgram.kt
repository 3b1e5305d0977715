/*
 * Holds one program's fields from the network, plus observable flags for data binding. Each flag
 * goes through NotifyingBooleanDelegate with its generated BR id. lottieState pairs the love flag
 * with a one-shot animation flag. getPlayerData builds a PlayerProgramData for the player once and
 * caches it.
 */
package fm.qingting.islands.net.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.NotifyingBooleanDelegate
import fm.qingting.islands.BR
import fm.qingting.islands.player.PlayerProgramData

/**
 * As a data class, equals, hashCode and copy use only these constructor values, so the flags and
 * the cached player data below are left out of them.
 */
data class ContentProgram(
    val audio_source: String,
    val collection_id: String,
    val collection_title: String,
    val description: String,
    var play_point: Long = 0,
    val duration: Long,
    val image_url: String,
    val program_id: String,
    val program_title: String,
    val public_time: Long,
    val time_line: MutableList<TimeNode>?,
    val collection_image_url: String?
): BaseObservable() {

    @get:Bindable()
    var is_collect by NotifyingBooleanDelegate(BR.is_collect, false)

    /**
     * 是否喜欢
     */
    var is_love by NotifyingBooleanDelegate(BR.is_love, false)

    @get:Bindable()
    var is_push by NotifyingBooleanDelegate(BR.is_push, false)

    @get:Bindable()
    var is_sub by NotifyingBooleanDelegate(BR.is_sub, false)

    /**
     * 返回(is_love, useLottieAnim)，读取后useLottieAnim重置为false
     */
    @get:Bindable()
    val lottieState: Pair<Boolean, Boolean>
        get() = Pair(is_love,useLottieAnim).apply {
            // Reading clears the flag, so a second read gives (is_love, false) unless
            // useLottieAnim is set true again first.
            useLottieAnim = false
        }

    var useLottieAnim = false

    /**
     * Filled on the first getPlayerData call and never reset.
     */
    private var playerDataInner: PlayerProgramData? = null
    fun getPlayerData(): PlayerProgramData {
        // play_point is read only when the cache is first filled, so later changes to it do not
        // reach the returned object.
        return playerDataInner ?: let {
            PlayerProgramData(
                audio_source,
                program_id,
                program_title,
                image_url,
                public_time,
                collection_id,
                collection_title,
                duration
            ).withPlayPoint(play_point).also {
                playerDataInner = it
            }
        }
    }
}
