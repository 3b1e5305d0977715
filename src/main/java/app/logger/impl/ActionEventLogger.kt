package app.logger.impl

import app.logger.TrackLogger
import app.logger.api.ActionLogger
import app.logger.params.addPropertyIfAbsent
import f.d.d.o_2

internal class ActionEventLogger : ActionLogger {
    override fun logParams(params: o_2) {
        if (params.K("event_id")) {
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
        o_2().apply {
            B("event_id", eventId)
            if (primaryId != null)
                B("action_primary_id", primaryId)
            if (primaryType != null)
                B("action_primary_type", primaryType)
            if (secondaryId != null)
                B("action_secondary_id", secondaryId)
            if (secondaryType != null)
                B("action_secondary_type", secondaryType)
            if (pos != null)
                A("pos", pos)
            if (actionExtend != null)
                x("action_extend", o_2().apply { actionExtend.keys.forEach { addPropertyIfAbsent(it, actionExtend[it]) } })
            if (exposeId != null) {
                B("expose_id", exposeId)
                if (eventId.endsWith("_click"))
                    TrackLogger.setTid(exposeId)
            }
        }.also {
            TrackLogger.logWithCommonParams("ActionEvent", it)
        }
    }
}
