/*
 * Immutable pair of area_code and mobile strings.
 */
package fm.qingting.islands.bean

data class GetSmsRequest(val area_code: String, val mobile: String)
