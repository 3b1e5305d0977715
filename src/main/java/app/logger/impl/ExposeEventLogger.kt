package app.logger.impl

import app.logger.TrackLogger
import app.logger.params.addPropertyIfAbsent
import f.d.d.o_2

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
        o_2().apply {
            B("event_id", eventId)
            if (primaryId != null)
                B("expose_primary_id", primaryId)
            if (primaryType != null)
                B("expose_primary_type", primaryType)
            if (secondaryId != null)
                B("expose_secondary_id", secondaryId)
            if (secondaryType != null)
                B("expose_secondary_type", secondaryType)
            if (pos != null)
                A("pos", pos)
            if (exposeExtend != null)
                x("expose_extend", o_2().apply { exposeExtend.keys.forEach { addPropertyIfAbsent(it, exposeExtend[it]) } })
        }.also {
            TrackLogger.logWithCommonParams("Expose", it)
        }
    }

    override fun logExposeParams(params: o_2) {
        if (params.K("event_id")) {
            TrackLogger.logWithCommonParams("Expose", params)
        }
    }
}
