/*
 * Typed wrapper over one app-wide SharedPreferences file that initPrefs opens. Reads pick the
 * getter from a reified type or from a default value's runtime class, and writes pick the putter
 * from the value's runtime class. The context arguments of get and put are not used.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

object SharedPrefs {
    /**
     * initPrefs must run before any get or put; otherwise this lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences

    private var defaultConfigName = "islands"

    fun initPrefs(context: Context, configName: String = defaultConfigName) {
        prefs = context.getSharedPreferences(configName, Context.MODE_PRIVATE)
    }

    /**
     * A def of the wrong type is ignored and the type's zero value ("" for String) is used. Any T
     * outside the five listed types throws IllegalArgumentException.
     */
    inline fun <reified T> get(context: Context, key: String, def: T? = null): T {
        @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
        return when (T::class) {
            Int::class -> prefs.getInt(key, if (def is Int) def else 0)
            String::class -> prefs.getString(key, if (def is String) def else "")
            Long::class -> prefs.getLong(key, if (def is Long) def else 0L)
            Float::class -> prefs.getFloat(key, if (def is Float) def else 0F)
            Boolean::class -> prefs.getBoolean(key, if (def is Boolean) def else false)
            else -> throw IllegalArgumentException("SharedPreferences 类型错误")
        } as T
    }

    /**
     * The type of def decides which getter runs. For example, reading a key stored as Long with
     * def 0 calls getInt, and SharedPreferences throws ClassCastException for that mismatch.
     */
    fun getByDefaultType(context: Context, key: String, def: Any): Any {
        @Suppress("IMPLICIT_CAST_TO_ANY")
        return when (def::class) {
            Int::class -> prefs.getInt(key, if (def is Int) def else 0)
            String::class -> prefs.getString(key, if (def is String) def else "")
            Long::class -> prefs.getLong(key, if (def is Long) def else 0L)
            Float::class -> prefs.getFloat(key, if (def is Float) def else 0F)
            Boolean::class -> prefs.getBoolean(key, if (def is Boolean) def else false)
            else -> throw IllegalArgumentException("SharedPreferences 类型错误")
        } as Any
    }

    /**
     * The inner apply is a scope function that fills the editor. The trailing apply() then commits
     * asynchronously, so the in-memory value changes at once and the disk write follows later. An
     * unsupported type throws before the commit, so nothing is written.
     */
    fun put(context: Context, key: String, value: Any) {
        prefs.edit().apply {
            when (value) {
                is Int -> putInt(key, value)
                is String -> putString(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                else -> throw IllegalArgumentException("Unsupported type.")
            }
        }.apply()
    }
}
