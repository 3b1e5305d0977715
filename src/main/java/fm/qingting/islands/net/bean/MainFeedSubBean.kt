package fm.qingting.islands.net.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.NotifyingBooleanDelegate
import f.h.a.g_2
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.player.PlayerProgramData

/**
 * The g_2 names map the server's JSON keys to these properties.
 */
data class MainFeedSubBean(
    var id: Int?,
    var content: String?,
    var url: String?,
    @g_2(name = "background_url") var backgroundUrl: String?,
    var type: Int?,
    @g_2(name = "collection_id") var collectionId: String?,
    @g_2(name = "collection_title") var collectionTitle: String?,
    @g_2(name = "program_id") var programId: String?,
    @g_2(name = "program_title") var programTitle: String?,
    var description: String?,
    @g_2(name = "image_url") var imageUrl: String?,
    @g_2(name = "audio_source") var audioSource: String?,
    @g_2(name = "public_time") var publicTime: Long?,
    var duration: Long?,
    var play_point: Long = 0,
    @g_2(name = "user_id") var userId: String?,
    @g_2(name = "nick_name") var userName: String?,
    @g_2(name = "avatar") var userAvatar: String?,
    @g_2(name = "display_type") var displayType: String?,
    @g_2(name = "comment_id") var commentId: Int?
) : BaseObservable() {
    // Built on first access and cached afterwards
    private var playerDataInner: PlayerProgramData? = null

    /**
     * Throws a NullPointerException if audioSource, programId or programTitle is null, and nothing
     * is cached on that failure. Callers should read it only for items that carry audio.
     */
    val playerData: PlayerProgramData
        get() {
            var data = playerDataInner
            if (data == null) {
                data = PlayerProgramData(
                    audioSource!!, programId!!, programTitle!!, imageUrl, publicTime,
                    collectionId, collectionTitle, duration
                ).withPlayPoint(play_point)
                // The cache ignores later edits to play_point or the other fields, so changes
                // after the first read are not reflected in the returned data.
                playerDataInner = data
            }
            return data
        }

    /**
     * The numbers passed to the delegate are binding property ids; each must match the id
     * generated for its bindable so the UI refreshes.
     */
    @get:Bindable
    var is_love: Boolean by NotifyingBooleanDelegate(2, false)
    @get:Bindable
    @g_2(name = "is_attention")
    var isAttention: Boolean by NotifyingBooleanDelegate(8, false)
    /**
     * This is also true when userId is null, so the button shows for items without a user.
     */
    val shouldShowAollowBtn: Boolean
        get() = UserInfo.userId != userId


    var isFeedFirstProgram: Boolean = false
}
