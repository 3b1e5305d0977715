/*
 * Holds one ids value as a single String rather than a list of ids.
 */
package fm.qingting.islands.bean

data class ProgramCatesIdsRequest(
    val ids:String
)
