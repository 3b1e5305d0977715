/*
 * Event value wrapping a CommentBean; equality defers to that bean's equals.
 */
package fm.qingting.base.bus

import fm.qingting.islands.net.bean.CommentBean

data class DelCommentEvent(val commentBean: CommentBean)
