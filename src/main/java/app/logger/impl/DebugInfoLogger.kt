package app.logger.impl

import app.logger.TrackLogger
import app.logger.api.DataLogger
import f.d.d.o_2

internal class DebugInfoLogger : DataLogger {
    override fun logData(data: o_2) {
        o_2().apply { x("debug_data", data) }
            .also { commonData -> TrackLogger.logWithCommonParams("DebugInfo", commonData) }
    }
}
