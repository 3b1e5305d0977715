package fm.qingting.islands.net.bean

import fm.qingting.base.view.GlobalInfo

data class VersionCheckResp(
    val Version: String,
    val UpdateNotes: String,
    val DownloadLink: String,
    val IsForceUpdate: Int,
    val ShowNumber: Int,
) {
    /**
     * A new version counts when the update is forced or ShowNumber is 1 or 2; any other ShowNumber
     * with IsForceUpdate not 1 means none.
     */
    val hasNewVersion: Boolean
        get() = IsForceUpdate == 1 || ShowNumber == 1 || ShowNumber == 2

    val showInfo: String
        get() = if (hasNewVersion) "有新版本${Version}" else "v${GlobalInfo.appInfo.versionName}"
}
