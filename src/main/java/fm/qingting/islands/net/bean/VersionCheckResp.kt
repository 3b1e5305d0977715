/*
 * Holds a version-check response read by Moshi through the given field names, and works out
 * whether an update exists and which label to show.
 */
package fm.qingting.islands.net.bean

import com.squareup.moshi.Json
import fm.qingting.base.view.GlobalInfo

data class VersionCheckResp(
    @Json(name = "Version") val version: String,
    @Json(name = "UpdateNotes") val updateNotes: String,
    @Json(name = "DownloadLink") val downloadLink: String,
    @Json(name = "IsForceUpdate") val isForceUpdate: Int,
    @Json(name = "ShowNumber") val showNumber: Int,
) {
    /**
     * True when the update is forced or ShowNumber is 1 or 2; for example IsForceUpdate 0 with
     * ShowNumber 0 gives false.
     */
    val hasNewVersion: Boolean
        get() = isForceUpdate == 1 || showNumber == 1 || showNumber == 2

    val showInfo: String
        get() = if (hasNewVersion) "有新版本${version}" else "v${GlobalInfo.appInfo.versionName}"
}
