/*
 * Declares a yes-or-no test applied to one stored log.
 */
package app.logger.api

import app.logger.storage.StoredLog

interface LogFilter {
    fun test(el: StoredLog): Boolean
}
