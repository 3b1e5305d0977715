package app.json

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Builds log objects; a null value is written as a JSON null under its key.
 */
object JsonUtils {
    fun createObject(): JsonObject = JsonObject()

    fun putString(obj: JsonObject, key: String, value: String) = obj.addProperty(key, value)

    fun putNullableString(obj: JsonObject, key: String, value: String?) = obj.addProperty(key, value)

    fun putNumber(obj: JsonObject, key: String, value: Number?) = obj.addProperty(key, value)

    fun putJson(obj: JsonObject, key: String, value: JsonElement?) = obj.add(key, value)
}
