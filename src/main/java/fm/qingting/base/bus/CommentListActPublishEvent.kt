package fm.qingting.base.bus

/*评论列表发表评论*/
data class CommentListActPublishEvent(val programId: String, val rootCommentId: Int? = null) {

}
