/*
 * Immutable value holder for one program id string, with data-class equality.
 */
package fm.qingting.islands.net.bean

data class CollectProgramRequest(val program_id: String)
