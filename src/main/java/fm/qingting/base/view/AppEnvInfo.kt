/*
 * Build details; the defaults give a non-debug release build, version 0.
 */
package fm.qingting.base.view

import androidx.annotation.Keep

@Keep
data class AppEnvInfo(
    val isDebug: Boolean = false,
    val versionName: String = "",
    val versionCode: Int = 0,
    val buildType: String = "release"
)
