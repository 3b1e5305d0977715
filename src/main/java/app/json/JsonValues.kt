/*
 * Shared placeholder JSON trees that deserialization feeds to adapters in place of missing values.
 */
package app.json

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

val emptyArray: JsonArray = JsonArray()
val zero: JsonPrimitive = JsonPrimitive(0)
val emptyObject: JsonObject = JsonObject()
val emptyString: JsonPrimitive = JsonPrimitive("")
