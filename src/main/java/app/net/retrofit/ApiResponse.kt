/*
 * Shape of a server reply envelope: payload, message and numeric code.
 */
package app.net.retrofit

interface  ApiResponse<out T> {
    val data: T
    val message: String
    val code: Int
}
