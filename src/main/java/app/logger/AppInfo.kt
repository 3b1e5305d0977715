package app.logger

import io.reactivex.Single

class AppInfo(
    val deviceIdSingle: Single<String>,
    val appVersion: String,
    val appName: String,
    val userAgent: String,
    val appChannel: String,
    val headerKey: String
)
