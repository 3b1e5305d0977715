/*
 * Declares converting a log entry into a stored log; it may throw IOException.
 */
package app.logger.api

import app.logger.LogEntry
import app.logger.storage.StoredLog
import java.io.IOException

interface LogConverter {
    @Throws(IOException::class)
    fun convert(log: LogEntry): StoredLog
}
