/*
 * Immutable value carrying a programId and recommendId; equality compares both fields.
 */
package fm.qingting.base.bus

data class RecommendPublishEvent(val programId: String, val recommendId: Int)
