package app.logger.api

import f.d.d.o_2

/**
 * Records a free-form data payload.
 */
interface DataLogger {
    fun logData(data: o_2)
}
