package fm.qingting.base.bus

/*关注/取消关注用户*/
data class FollowUserEvent(val userId: String, val pendingBool: Boolean)
