/*
 * Supplies a random per-install device id, kept in memory and persisted in shared preferences so
 * it survives restarts.
 */
package fm.qingting.base.net

import app.util.SharedPrefs
import fm.qingting.base.view.GlobalInfo
import java.util.UUID

object DeviceInfo {
    fun getDeviceId(): String {
        val cacheDeviceId = deviceIdCache
        if (!cacheDeviceId.isNullOrBlank()) {
            return cacheDeviceId
        }
        val context = GlobalInfo.application
        var newDeviceId = SharedPrefs.get(context, "SP_UUID_NEW_RANDOM", "")
        // A blank value means nothing was stored yet, so a fresh UUID is generated and saved; the
        // id changes only if that preference is cleared.
        if (newDeviceId.isBlank()) {
            newDeviceId = createUUID()
            SharedPrefs.put(context, "SP_UUID_NEW_RANDOM", newDeviceId)
        }
        deviceIdCache = newDeviceId
        return newDeviceId
    }

    private fun createUUID(): String {
        return UUID.randomUUID().toString()
    }

    private var deviceIdCache: String? = null
}
