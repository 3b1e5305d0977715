/*
 * Callbacks that may consume tracking events; returning true skips default logging.
 */
package app.trace

import app.page.chain.LogPage
import com.google.gson.JsonObject

interface TraceHook {
    fun onPageEvent(page: LogPage, show: Boolean): Boolean
    fun interceptLog(type: String, data: JsonObject): Boolean
}
