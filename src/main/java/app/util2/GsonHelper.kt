package app.util2

import android.text.TextUtils
import f.d.d.c0.a_2
import f.d.d.c0.c_2
import f.d.d.c0.d_2
import f.d.d.f_2
import f.d.d.g_2
import f.d.d.j_2
import f.d.d.k_2
import f.d.d.l_2
import f.d.d.p_2
import f.d.d.r
import f.d.d.s
import f.d.d.t
import f.d.d.x
import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object GsonHelper {
    /**
     * One shared instance is built once from the configured builder and reused by every helper
     * below.
     */
    private val gson: f_2 = createGson().d()

    @JvmStatic
    fun createGson(): g_2 {
        return g_2()
            .k(LocalDateTime::class.java, LocalDateTimeAdapter())
            .k(String::class.java, StringTypeAdapter())
    }

    @JvmStatic
    fun <T> fromJsonElement(json: l_2?, clazz: Class<T>): T? {
        // Every parse helper turns null or empty input and any parse failure into null instead of
        // throwing.
        return if (json == null) {
            null
        } else try {
            gson.i<T>(json, clazz)
        } catch (e:Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJsonReader(reader: a_2?, typeOfT: Type): T? {
        return if (reader == null) {
            null
        } else try {
            gson.k<T>(reader, typeOfT)
        } catch (e:Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return if (TextUtils.isEmpty(json)) {
            null
        } else try {
            gson.n<T>(json, clazz)
        } catch (e:Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJsonType(json: String, type: Type): T? {
        return if (TextUtils.isEmpty(json)) {
            null
        } else try {
            gson.o<T>(json, type)
        } catch (e:Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> toJson(obj: T?): String {
        // A null object serializes to an empty string, not to the JSON literal null.
        return if (obj == null) {
            ""
        } else gson.z(obj)
    }

    class StringTypeAdapter : x<String>() {
        override fun e(reader: a_2): String {
            try {
                // A JSON null is consumed and read as an empty string, so String fields never end
                // up null.
                if (reader.I0() === c_2.NULL) {
                    reader.c0()
                    return ""
                }
                return reader.v0()
            } catch (e:Exception) {
                e.printStackTrace()
                return ""
            }

        }

        override fun i(writer: d_2, value: String?) {
            try {
                if (value == null) {
                    writer.P()
                    return
                }
                writer.Y0(value)
            } catch (e:Exception) {
                e.printStackTrace()
            }

        }
    }

    class LocalDateTimeAdapter : k_2<LocalDateTime>, t<LocalDateTime> {

        companion object {

            private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

            fun getFormatter(): DateTimeFormatter {
                return formatter
            }
        }

        override fun b(src: LocalDateTime?, typeOfSrc: Type, context: s): l_2 {
            // A null date is written as an empty string, which the reader below turns back into
            // null.
            return r(if (src == null) "" else src.format(formatter))
        }

        @Throws(p_2::class)
        override fun a(json: l_2, typeOfT: Type, context: j_2): LocalDateTime? {
            // Numeric values are read first as epoch milliseconds.
            try {
                return LocalDateTime.from(
                    Instant.ofEpochMilli(
                        json.p()
                    )
                )
            } catch (e:NumberFormatException) {
                // Non-numeric text falls back to ISO local date-time parsing; empty text gives
                // null.
                return if (json.s().isEmpty()) null else LocalDateTime.parse(json.s(), formatter)
            }

        }
    }
}
