/*
 * Holds one user search result mapped from JSON, with a bindable follow state and derived flags
 * for showing the signature and the follow button.
 */
package fm.qingting.islands.net.bean

import androidx.databinding.BaseObservable

import androidx.databinding.Bindable

import app.util.NotifyingBooleanDelegate

import com.squareup.moshi.Json

import fm.qingting.base.database.UserInfo

data class SearchUser(
    @Json(name = "podcast_id")
    var userId: String,
    var avatar: String,
    @Json(name = "nick_name")
    var userName: String,
    var signature: String,
    var is_new_fans: Boolean = false
) : BaseObservable() {

    @get:Bindable
    @Json(name = "is_attention")
    var isAttention by NotifyingBooleanDelegate(8, false)

    /**
     * False for an empty or whitespace-only signature.
     */
    val hasSign: Boolean
        get() = !signature.isBlank()

    /**
     * False when userId equals UserInfo.userId.
     */
    val shouldShowAollowBtn: Boolean
        get() = UserInfo.userId != userId
}
