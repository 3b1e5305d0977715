/*
 * Sets up TrackLogger once from an SdkConfig. init builds the app info from the config values and
 * suppliers, picks the server hosts for the environment, and passes the key and debug flag on.
 * registerHook and setUserId forward to TraceDispatcher and TrackLogger. init does not change
 * debugEnabled, which the logging helpers and checkMainThread read.
 */
package app.trace

import android.app.Application
import app.logger.AppInfo
import app.logger.LogConfig
import app.logger.TrackLogger
import app.trace.util.TraceDispatcher
import io.reactivex.Single

object TraceSdk {
    const val TAG = "XyTrace"

    var debugEnabled = false

    class SdkConfig(
        val appName: String,
        val appVersion: String,
        val appChannel: String,
        val enableDebug: Boolean,
        val prodEnv: Boolean,
        val uaSupplier: () -> String,
        val secKeySupplier: () -> ByteArray,
        val deviceIdSupplier: () -> String,
        val oaidSupplier: (() -> String)? = null,
    )

    /**
     * The order matters: the staging rewrite runs first and the property override second, so a set
     * property wins in both environments. Example: with prodEnv false and no property, each of the
     * five hosts gains a staging label after its -z segment; with the property set to h, the
     * result is five copies of h.
     */
    private fun buildServerUrls(prodEnv: Boolean): Array<String> {
        var serverUrls = arrayOf(
            "https://rec-z.tracker.example",
            "https://profile-z.tracker.example",
            "https://cache-z.tracker.example",
            "https://list-z.tracker.example",
            "https://abtest-z.tracker.example"
        )
        if (!prodEnv) {
            // Non-production builds report to the staging hosts
            serverUrls = serverUrls.map { it.replace("-z.", "-z.staging.") }.toTypedArray()
        }
        // The system property islands.trackerHost, when set, points every tracker host at it
        System.getProperty("islands.trackerHost")?.let { host -> serverUrls = Array(serverUrls.size) { host } }
        return serverUrls
    }

    fun init(application: Application, config: SdkConfig) {
        // Only deviceIdSupplier is deferred through Single.fromCallable, so it runs when the
        // Single is subscribed. uaSupplier and secKeySupplier are called right away, during init.
        TrackLogger.init(application, LogConfig(outerStaticInfo=AppInfo(deviceIdSingle=Single.fromCallable { config.deviceIdSupplier() },
                appVersion=config.appVersion,
                appName=config.appName,
                userAgent=config.uaSupplier(),
                appChannel=config.appChannel,
                headerKey="XY"),
            hosts=buildServerUrls(config.prodEnv),
            key=config.secKeySupplier(),
            debug=config.enableDebug))
    }

    fun registerHook(hook: TraceHook) {
        TraceDispatcher.setHook(hook)
    }

    fun setUserId(userId: String) {
        TrackLogger.setUserId(userId)
    }
}
