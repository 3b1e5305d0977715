/*
 * Wraps one app-private SharedPreferences file, opened lazily on first use, with typed getters and
 * setters synchronized on the instance. Objects are stored as JSON strings through GsonHelper.
 * Every write uses apply, so readers see the change at once while the disk write happens in the
 * background.
 */
package app.util2

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

class AppPreferences(private val mApplication: Application) {

    private val prefs: SharedPreferences by lazy {
        mApplication.getSharedPreferences(PREF_NAME, MODE_PRIVATE)
    }

    @Synchronized
    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    @Synchronized
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    @Synchronized
    fun getLong(key: String): Long {
        return prefs.getLong(key, 0)
    }

    @Synchronized
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        // A missing key reads as an empty string, which fromJson turns into null; it does the same
        // for any text that fails to parse.
        return GsonHelper.fromJson(prefs.getString(key, "")!!, clazz)
    }

    @Synchronized
    fun getString(key: String): String {
        return prefs.getString(key, "") ?: ""
    }

    @Synchronized
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    @Synchronized
    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    @Synchronized
    fun <T> putObject(key: String, `object`: T?) {
        // A null object leaves any stored value untouched, so use remove to clear the key.
        `object` ?: return
        prefs.edit().putString(key, GsonHelper.toJson(`object`)).apply()
    }

    @Synchronized
    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        private const val PREF_NAME = "APP_PREF"
    }
}
