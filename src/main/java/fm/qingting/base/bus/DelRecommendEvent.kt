/*
 * Immutable value carrying a recommendId and programId; equality compares both fields.
 */
package fm.qingting.base.bus

data class DelRecommendEvent(val recommendId: Int, val programId: String)
