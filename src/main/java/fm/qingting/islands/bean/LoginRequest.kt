/*
 * Immutable triple of area_code, mobile and code strings.
 */
package fm.qingting.islands.bean

data class LoginRequest(
        val area_code: String,
        val mobile: String,
        val code: String
)
