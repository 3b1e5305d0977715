package app.logger

import i.a.k0

class AppInfo(
    val deviceIdSingle: k0<String>,
    val appVersion: String,
    val appName: String,
    val userAgent: String,
    val appChannel: String,
    val headerKey: String
)
