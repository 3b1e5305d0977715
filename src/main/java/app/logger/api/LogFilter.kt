package app.logger.api

import app.logger.model.LogItem

/**
 * Returns true for items that should be kept.
 */
interface LogFilter {
    fun test(el: LogItem): Boolean
}
