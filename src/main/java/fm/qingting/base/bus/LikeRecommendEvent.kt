/*
 * Immutable value pairing a recommendId with the pendingBool flag; equality compares both.
 */
package fm.qingting.base.bus

data class LikeRecommendEvent(val recommendId: Int,val pendingBool: Boolean)
