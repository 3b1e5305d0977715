/*
 * An event held back with its JSON body not yet serialized, until a device id is available.
 */
package app.logger

import com.google.gson.JsonObject

data class LogWithParams(val type: String, val content: JsonObject) {

    override fun toString(): String = "LogWithoutCommonParams(type=$type, content=$content)"
}
