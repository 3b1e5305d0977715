/*
 * Models one comment: author, thread root, replied-to comment and nested replies in list.
 * Extending BaseObservable lets the two bindable body properties, each delegate given a binding
 * field id, notify data-binding views on change.
 */
package fm.qingting.islands.net.bean

import app.util.NotifyingBooleanDelegate
import app.util.ObservableIntProperty
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Only constructor properties take part in equals, hashCode and copy, so praise_num and is_love
 * are ignored there.
 */
data class CommentBean(
        val id: Int,

        val user_id: String,
        val user_name: String,
        val user_avatar: String,

        val root_comment_id: Int?,
        val root_comment_user_id: String?,

        val reply_comment_id: Int?,
        val reply_comment_user_id: String?,
        val reply_comment_user_name: String?,
        val reply_comment_user_avatar: String?,

        val comment_level: Int,

        val content: String,

        val list: MutableList<CommentBean>?,

        val object_id: String,

        var count: Int = 0,

        val public_time: Long?, //评论时间

        val islander: Boolean = false, //楼主

        val reply_islander: Boolean = false //被回复者是楼主

) : BaseObservable() {

    // 可绑定属性，36 为其绑定字段 id
    @get:Bindable
    var praise_num: Int by ObservableIntProperty(36)

    // 可绑定属性，2 为其绑定字段 id
    @get:Bindable
    var is_love: Boolean by NotifyingBooleanDelegate(2, false)

    /**
     * Checks comment_level alone; root_comment_id plays no part.
     */
    fun isRootComment() = comment_level == 1
}
