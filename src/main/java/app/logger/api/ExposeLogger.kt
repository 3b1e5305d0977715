/*
 * Declares exposure logging from a ready Gson object or from named fields whose optional parts
 * default to null.
 */
package app.logger.api

import com.google.gson.JsonObject

interface ExposeLogger {
    fun logExposeParams(params: JsonObject)

    fun logExpose(
        eventId: String,
        primaryId: String? = null,
        primaryType: String? = null,
        secondaryId: String? = null,
        secondaryType: String? = null,
        pos: Int? = null,
        exposeExtend: Map<String, *>? = null,
    )
}
