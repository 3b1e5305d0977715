/*
 * Holds a mobile number and an area code, which is "86" when the caller leaves it out.
 */
package fm.qingting.islands.net.bean

data class GetSmsRequest(val mobile: String,
                         val area_code: String = "86")
