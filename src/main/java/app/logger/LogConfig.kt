/*
 * Holds the logger's immutable settings, read through getters; debug turns on the verbose Log.v
 * output and autoTrackUserOpenApp turns on the once-a-day UserOpenApp event in TrackLogger.
 */
package app.logger

class LogConfig(
    private val hosts: Array<String>,
    private val key: ByteArray,
    private val outerStaticInfo: AppInfo,
    private val debug: Boolean = false,
    private val autoTrackUserOpenApp: Boolean = true
) {

    val isAutoTrackUserOpenApp: Boolean
        get() = autoTrackUserOpenApp
    val isDebug: Boolean
        get() = debug

    fun getHosts(): Array<String> {
        return hosts
    }

    fun getKey(): ByteArray {
        return key
    }

    fun getOuterStaticInfo(): AppInfo {
        return outerStaticInfo
    }
}
