/*
 * Holds one shared Gson configured with a LocalDateTime adapter and a String adapter, and wraps
 * its parse and serialise calls. The from* helpers return null for null or empty input and for any
 * exception while parsing, so callers get a missing result instead of an error. createGson returns
 * the unbuilt builder, so other code can start from the same adapters and add its own.
 */
package app.util2

import android.text.TextUtils
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object GsonHelper {
    private val gson: Gson = createGson().create()

    @JvmStatic
    fun createGson(): GsonBuilder {
        return GsonBuilder()
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
            .registerTypeAdapter(String::class.java, StringTypeAdapter())
    }

    @JvmStatic
    fun <T> fromJsonElement(json: JsonElement?, clazz: Class<T>): T? {
        return if (json == null) {
            null
        } else try {
            gson.fromJson<T>(json, clazz)
        } catch (e:Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJsonReader(reader: JsonReader?, typeOfT: Type): T? {
        return if (reader == null) {
            null
        } else try {
            gson.fromJson<T>(reader, typeOfT)
        } catch (e:Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return if (TextUtils.isEmpty(json)) {
            null
        } else try {
            gson.fromJson<T>(json, clazz)
        } catch (e:Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJsonType(json: String, type: Type): T? {
        return if (TextUtils.isEmpty(json)) {
            null
        } else try {
            gson.fromJson<T>(json, type)
        } catch (e:Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> toJson(obj: T?): String {
        // A null object becomes an empty string rather than the JSON text null, and fromJson reads
        // that back as null.
        return if (obj == null) {
            ""
        } else gson.toJson(obj)
    }

    /**
     * Reads JSON null as an empty string and numbers as their text. Any token that nextString
     * rejects, such as a boolean, is logged and also read as an empty string. Writing keeps null
     * as JSON null, so a null field comes back as an empty string.
     */
    class StringTypeAdapter : TypeAdapter<String>() {
        override fun read(reader: JsonReader): String {
            try {
                if (reader.peek() === JsonToken.NULL) {
                    reader.nextNull()
                    return ""
                }
                return reader.nextString()
            } catch (e:Exception) {
                e.printStackTrace()
                return ""
            }

        }

        override fun write(writer: JsonWriter, value: String?) {
            try {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                writer.value(value)
            } catch (e:Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Writes a LocalDateTime as ISO local date-time text and reads back either that text or a
     * count of epoch milliseconds.
     */
    class LocalDateTimeAdapter : JsonDeserializer<LocalDateTime>, JsonSerializer<LocalDateTime> {

        companion object {

            private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

            fun getFormatter(): DateTimeFormatter {
                return formatter
            }
        }

        override fun serialize(src: LocalDateTime?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return JsonPrimitive(if (src == null) "" else src.format(formatter))
        }

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDateTime? {
            try {
                // A number, or a string holding only digits, is taken as epoch milliseconds in the
                // device's default zone, so 0 becomes the epoch shifted by that zone's offset.
                // Other text throws NumberFormatException and falls through to the ISO parse.
                return LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(
                        json.asLong
                    ), ZoneId.systemDefault()
                )
            } catch (e:NumberFormatException) {
                // Empty text maps back to null, matching serialize; malformed text throws from
                // parse.
                return if (json.asString.isEmpty()) null else LocalDateTime.parse(json.asString, formatter)
            }

        }
    }
}
