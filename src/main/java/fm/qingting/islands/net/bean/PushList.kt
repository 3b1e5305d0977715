/*
 * Push entry decoded from JSON. Its like flag, praise count and user list are declared in the
 * class body through app.util delegates, so the data class's equals, hashCode and copy ignore
 * them.
 */
package fm.qingting.islands.net.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.NotifyingBooleanDelegate
import app.util.ObservableIntProperty
import app.util.ObservableProperty

data class PushList(
    val avatar: String,
    val content: String,
    val id: Int?,
    val nick_name: String,
    val podcast_id: String,
    val program_id: String?,
    val public_time: Long?,
    val islander: Boolean = false
) : BaseObservable() {

    @get:Bindable
    var is_love: Boolean by NotifyingBooleanDelegate(2, false)

    @get:Bindable
    var praise_num: Int by ObservableIntProperty(23)

    var user_lists: List<SimpleUser>? by ObservableProperty(50, null, true)

    /**
     * Rebuilt from user_lists on every read, and null whenever user_lists is null.
     */
    val userAvatarList: List<String>?
        @Bindable get() = user_lists?.map { it.avatar }
}
