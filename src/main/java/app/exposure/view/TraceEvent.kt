/*
 * Holds one trace event's ids, types, position and extra fields; because of the JsonAdapter
 * annotation, Gson reads it through TraceEventDeserializer.
 */
package app.exposure.view

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(TraceEventDeserializer::class)
class TraceEvent(
    val primaryId: String?,
    val primaryType: String?,
    val secondaryId: String?,
    val secondaryType: String?,
    val exposeId: String?,
    val operableItemType: String?,
    val pos: Int?,
    val extend: Map<String, Any?>?
)
