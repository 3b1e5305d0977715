package app.logger.impl

import app.logger.TrackLogger
import app.logger.params.addPropertyIfAbsent
import com.google.gson.JsonObject

internal class ExposeEventLogger : app.logger.api.ExposeLogger {
    override fun logExpose(
        eventId: String,
        primaryId: String?,
        primaryType: String?,
        secondaryId: String?,
        secondaryType: String?,
        pos: Int?,
        exposeExtend: Map<String, *>?
    ) {
        JsonObject().apply {
            addProperty("event_id", eventId)
            if (primaryId != null)
                addProperty("expose_primary_id", primaryId)
            if (primaryType != null)
                addProperty("expose_primary_type", primaryType)
            if (secondaryId != null)
                addProperty("expose_secondary_id", secondaryId)
            if (secondaryType != null)
                addProperty("expose_secondary_type", secondaryType)
            if (pos != null)
                addProperty("pos", pos)
            if (exposeExtend != null)
                add("expose_extend", JsonObject().apply { exposeExtend.keys.forEach { addPropertyIfAbsent(it, exposeExtend[it]) } })
        }.also {
            TrackLogger.logWithCommonParams("Expose", it)
        }
    }

    override fun logExposeParams(params: JsonObject) {
        if (params.has("event_id")) {
            TrackLogger.logWithCommonParams("Expose", params)
        }
    }
}
