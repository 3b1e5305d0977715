package app.module.core.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.update.VersionManager
import app.util.SharedPrefs
import fm.qingting.base.view.GlobalInfo

/**
 * The update package's download as MainActivity drives it: started at once when auto download is
 * off, paused and resumed with playback when it is on. It fetches the APK of the version that
 * VersionManager last found, through VersionManager's DownloadManager path.
 */
object VersionDownloader {
    private val state = MutableLiveData(false)

    val isCached: Boolean get() = SharedPrefs.prefs.getLong("SP_APK_DOWNLOADID", 0L) != 0L

    fun isAutoDownloadEnabled(): Boolean = SharedPrefs.prefs.getBoolean("SP_AUTO_DOWNLOAD_APK", false)

    fun downloadState(): LiveData<Boolean> = state

    fun startDownload() {
        val resp = VersionManager.versionResult.value ?: return
        if (!resp.hasNewVersion) return
        VersionManager.startDownload(GlobalInfo.application, resp.downloadLink, resp.version)
        state.value = true
    }

    fun pauseDownload() {
        state.value = false
    }

    fun resumeDownload() {
        if (state.value != true) startDownload()
    }
}
