/*
 * Declares a source of extra parameters, which may be null.
 */
package app.logger.api

import com.google.gson.JsonObject

interface UpdaterLogger {
    val params: JsonObject?
}
