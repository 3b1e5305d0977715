package fm.qingting.base.bus

/*评论点赞状态变化*/
data class LikeCommentEvent(val commentId: Int, val pendingBool: Boolean)
