package app.logger.api

import com.google.gson.JsonObject

/**
 * Only eventId is required; every other field is optional and defaults to null.
 */
interface ActionLogger {
    fun action(
        eventId: String,
        primaryId: String? = null,
        primaryType: String? = null,
        secondaryId: String? = null,
        secondaryType: String? = null,
        pos: Int? = null,
        actionExtend: Map<String, Any>? = null,
        exposeId: String? = null,
    )

    fun logParams(params: JsonObject)
}
