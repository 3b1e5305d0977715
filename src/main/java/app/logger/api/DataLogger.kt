/*
 * Declares one entry point for logging a ready Gson object.
 */
package app.logger.api

import com.google.gson.JsonObject

interface DataLogger {
    fun logData(data: JsonObject)
}
