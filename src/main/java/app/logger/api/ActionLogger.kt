/*
 * Declares action logging from named fields, whose optional parts default to null, or from a ready
 * Gson object.
 */
package app.logger.api

import com.google.gson.JsonObject

interface ActionLogger {
    fun logAction(
        eventId: String,
        primaryId: String? = null,
        primaryType: String? = null,
        secondaryId: String? = null,
        secondaryType: String? = null,
        pos: Int? = null,
        actionExtend: Map<String, *>? = null,
        exposeId: String? = null,
    )

    fun logParams(params: JsonObject)
}
