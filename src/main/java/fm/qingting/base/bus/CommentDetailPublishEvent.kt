/*
 * Event value carrying cmmentId; two events are equal when their ids match.
 */
package fm.qingting.base.bus

data class CommentDetailPublishEvent(val cmmentId: Int) {

}
