package app.logger.api

import f.d.d.o_2

/**
 * Only eventId is required for an exposure; other fields default to null.
 */
interface ExposeLogger {
    fun logExposeParams(params: o_2)

    fun expose(
        eventId: String,
        primaryId: String? = null,
        primaryType: String? = null,
        secondaryId: String? = null,
        secondaryType: String? = null,
        pos: Int? = null,
        exposeExtend: Map<String, Any>? = null,
    )
}
