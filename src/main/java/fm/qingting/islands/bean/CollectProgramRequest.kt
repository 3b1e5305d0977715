/*
 * Immutable holder for a single program_id string value.
 */
package fm.qingting.islands.bean

data class CollectProgramRequest(val program_id: String)
