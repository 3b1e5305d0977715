/*
 * Holds a mobile number, a code and an area code, which is "86" when not given.
 */
package fm.qingting.islands.net.bean

data class LoginRequest(val mobile: String,
                        val code: String,
                        val area_code: String = "86")
