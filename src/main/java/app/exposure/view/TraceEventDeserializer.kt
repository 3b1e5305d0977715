/*
 * Turns a JSON object into a TraceEvent and accepts several alternative key names for each id and
 * type. Each field takes the first listed key that holds a primitive, so plain keys win over keys
 * with the action_ or expose_ prefix. The extend map comes from the extend member, or from the
 * whole object when that member is absent. An empty map becomes null.
 */
package app.exposure.view

import app.json.GsonUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class TraceEventDeserializer : JsonDeserializer<TraceEvent> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TraceEvent {
        // asJsonObject throws when the JSON element is not an object.
        val jsonObject = json.asJsonObject

        val primaryId = jsonObject.findString(
            "primary_id",
            "action_primary_id",
            "expose_primary_id"
        )
        val primaryType = jsonObject.findString(
            "primary_type",
            "action_primary_type",
            "expose_primary_type"
        )
        val secondaryId = jsonObject.findString(
            "secondary_id",
            "action_secondary_id",
            "expose_secondary_id"
        )
        val secondaryType = jsonObject.findString(
            "secondary_type",
            "action_secondary_type",
            "expose_secondary_type"
        )
        val exposeId = jsonObject.findString("id", "expose_id")

        val operableItemType = jsonObject.findString("type")
        // asInt throws NumberFormatException when pos holds a non-numeric primitive such as "a".
        val pos = jsonObject.findInt("pos")

        // Without an "extend" member the whole object is read as the extend map
        val extend = if (jsonObject.has("extend")) {
            jsonObject["extend"]?.let { element ->
                GsonUtils.fromJson<Map<String, Any?>>(
                    element,
                    ExtendMapTypeToken().type
                )?.let { map ->
                    map.takeUnless { it.isNullOrEmpty() }
                }
            }
        } else {
            // In this branch the map also holds the id, type and pos members that were already
            // read above.
            GsonUtils.fromJson<Map<String, Any?>>(
                jsonObject, MapTypeToken().type
            )?.let { map ->
                map.takeUnless { it.isNullOrEmpty() }
            }
        }

        return TraceEvent(
            primaryId,
            primaryType,
            secondaryId,
            secondaryType,
            exposeId,
            operableItemType,
            pos,
            extend
        )
    }

    // Value of the first listed member that is a primitive
    private fun JsonObject.findString(vararg names: String): String? {
        // For example, {"primary_id":null,"action_primary_id":"a"} yields "a", because a JSON null
        // is not a JsonPrimitive and is skipped.
        for (name in names) {
            (this[name] as? JsonPrimitive)?.let { return it.asString }
        }
        return null
    }


    /**
     * Uses the same first-primitive lookup as findString but converts the value found to Int.
     */
    private fun JsonObject.findInt(vararg names: String): Int? {
        for (name in names) {
            (this[name] as? JsonPrimitive)?.let { return it.asInt }
        }
        return null
    }

    private class ExtendMapTypeToken : TypeToken<Map<String, Any?>>()

    private class MapTypeToken : TypeToken<Map<String, Any?>>()
}
