package app.json

import app.util2.GsonHelper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Gson conversions between beans, maps and JSON trees, on the app's Gson setup (GsonHelper).
 */
object GsonUtils {
    private val gson: Gson = GsonHelper.createGson().create()

    fun toJsonTree(src: Any?): JsonElement = gson.toJsonTree(src)

    fun <T> fromJson(json: String, clazz: Class<T>): T? = gson.fromJson(json, clazz)

    fun <T> fromJson(json: JsonElement, type: Type): T? = gson.fromJson(json, type)

    fun mapToJson(map: Map<String, Any?>): JsonObject = gson.toJsonTree(map).asJsonObject
}
