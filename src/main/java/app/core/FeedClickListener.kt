/*
 * Callbacks for taps on a feed sub item or a comment; both accept null.
 */
package app.core

import fm.qingting.islands.net.bean.CommentBean
import fm.qingting.islands.net.bean.MainFeedSubBean

interface FeedClickListener {
    fun onFeedClick(bean: MainFeedSubBean?)
    fun onCommentClick(bean: CommentBean?)
}
