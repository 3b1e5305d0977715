package app.logger.impl

import app.logger.TrackLogger
import app.logger.api.ActionLogger
import app.logger.params.addPropertyIfAbsent
import com.google.gson.JsonObject

internal class ActionEventLogger : ActionLogger {
    override fun logParams(params: JsonObject) {
        if (params.has("event_id")) {
            TrackLogger.logWithCommonParams("ActionEvent", params)
        }
    }

    override fun logAction(
        eventId: String,
        primaryId: String?,
        primaryType: String?,
        secondaryId: String?,
        secondaryType: String?,
        pos: Int?,
        actionExtend: Map<String, *>?,
        exposeId: String?
    ) {
        JsonObject().apply {
            addProperty("event_id", eventId)
            if (primaryId != null)
                addProperty("action_primary_id", primaryId)
            if (primaryType != null)
                addProperty("action_primary_type", primaryType)
            if (secondaryId != null)
                addProperty("action_secondary_id", secondaryId)
            if (secondaryType != null)
                addProperty("action_secondary_type", secondaryType)
            if (pos != null)
                addProperty("pos", pos)
            if (actionExtend != null)
                add("action_extend", JsonObject().apply { actionExtend.keys.forEach { addPropertyIfAbsent(it, actionExtend[it]) } })
            if (exposeId != null) {
                addProperty("expose_id", exposeId)
                if (eventId.endsWith("_click"))
                    TrackLogger.setTid(exposeId)
            }
        }.also {
            TrackLogger.logWithCommonParams("ActionEvent", it)
        }
    }
}
