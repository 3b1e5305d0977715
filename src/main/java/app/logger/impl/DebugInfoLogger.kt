package app.logger.impl

import app.logger.TrackLogger
import app.logger.api.DataLogger
import com.google.gson.JsonObject

internal class DebugInfoLogger : DataLogger {
    override fun logData(data: JsonObject) {
        JsonObject().apply { add("debug_data", data) }
            .also { commonData -> TrackLogger.logWithCommonParams("DebugInfo", commonData) }
    }
}
