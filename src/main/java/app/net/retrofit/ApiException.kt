/*
 * Exception carrying a server error code plus optional JSON data.
 */
package app.net.retrofit

import com.google.gson.JsonElement

class ApiException(
    message: String?,
    val errorCode: Int,
    val data: JsonElement? = null,
    cause: Throwable? = null
) : Exception(message, cause)
