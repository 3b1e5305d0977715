/*
 * Checks for a newer app version, decides whether to show the update dialog, and downloads and
 * installs the APK through the system DownloadManager. checkVersion posts the server response to
 * versionResult. A UI observer then passes it to showUpdateDialog, whose confirm action calls
 * startDownload. startDownload registers a DownloadReceiver and enqueues the request, or installs
 * at once if a finished download with the stored id already exists. saveFile, downloadReceiver and
 * the stored download id are shared state across these calls, and installApk ends the cycle by
 * unregistering the receiver.
 */
package app.update

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.util.Log
import android.widget.Toast

import androidx.core.content.FileProvider

import androidx.lifecycle.MutableLiveData

import com.umeng.R

import fm.qingting.base.net.QTException
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.manager.DownloadReceiver
import fm.qingting.islands.net.UserRepository
import fm.qingting.islands.net.bean.VersionCheckResp

import app.util.SharedPrefs
import app.util.actFragmentManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.io.File

object VersionManager {

    /**
     * Non-null while a download is in progress. startDownload sets it, and both installApk and
     * startDownload's failure path clear it, so at most one download runs at a time.
     */
    private var downloadReceiver: BroadcastReceiver? = null
    /**
     * Filled from a background coroutine with postValue, so observers get the latest response on
     * the main thread.
     */
    val versionResult = MutableLiveData<VersionCheckResp>()

    fun checkVersion() {
        GlobalScope.launch {
            try {
                val resp = UserRepository.checkVersion()
                if (resp != null) {
                    versionResult.postValue(resp)
                }
            } catch (e: Exception) {
                // This one error code pair is turned into a fixed response and ends the retry
                // loop.
                if (e is QTException && e.code == 10002 && e.second_code == 4001023) {
                    versionResult.postValue(VersionCheckResp("", "", "", 2, 3))
                    return@launch
                }
                e.printStackTrace()
                // Any other failure retries after 10 seconds with no limit, each time in a new
                // coroutine.
                delay(10 * 1000)
                checkVersion()
            }
        }
    }

    fun showUpdateDialog(activity: Activity, resp: VersionCheckResp, isManualCheck: Boolean) {
        val lastVersion = SharedPrefs.get<String>(activity, "SP_UPDATE_DIALOG_SHOW_LAST_VERSION")
        val lastTime = SharedPrefs.get<Long>(activity, "SP_UPDATE_DIALOG_SHOW_LAST_TIME")
        // A manual check shows whenever there is a new version, and a forced update always shows.
        // Otherwise showNumber 1 shows once per version and showNumber 2 also re-shows daily. For
        // example, with the same version last shown 25 hours ago, 90000 s > 86400 s, so it shows.
        val shouldShow = when {
            isManualCheck -> resp.hasNewVersion
            resp.isForceUpdate == 1 -> true
            resp.showNumber == 1 -> lastVersion != resp.version
            resp.showNumber == 2 ->
                lastVersion != resp.version || (System.currentTimeMillis() - lastTime) / 1000 > 24 * 60 * 60
            else -> false
        }
        if (shouldShow) {
            // Recording the version and time is what lets the next automatic check throttle.
            SharedPrefs.put(activity, "SP_UPDATE_DIALOG_SHOW_LAST_VERSION", resp.version)
            SharedPrefs.put(activity, "SP_UPDATE_DIALOG_SHOW_LAST_TIME", System.currentTimeMillis())
            val dialog = UpdateDialog(resp.updateNotes, {
                startDownload(activity, resp.downloadLink, resp.version)
            }, resp.isForceUpdate == 1)
            dialog.show(activity.actFragmentManager()!!, "升级弹窗")
        }

    }


    /**
     * Destination of the APK, read by both enqueueDownload and installApk.
     */
    private var saveFile: File? = null

    private fun prepareSaveFile(mContext: Context, version: String) {
        // Only set while null, so the first version passed fixes the file name for the life of the
        // object.
        if (saveFile == null) saveFile = File(
            mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "${mContext.getString(R.string.app_name)}-$version.apk",
        )

    }

    fun removeDownload(mContext: Context, downloadId: Long) {
        val downloadManager = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        try {
            // An IllegalArgumentException from remove is only logged.
            downloadManager.remove(downloadId)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }


    fun installApk(context: Context) {
        saveFile?.let {
            val intent = Intent(Intent.ACTION_VIEW)

            try {
                // Makes the APK readable by the installer. The process is not awaited and failures
                // are only logged.
                val cmd = arrayOf("chmod", "644", it.absolutePath)
                ProcessBuilder(*cmd).start()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            val authority = "${context.packageName}.fileprovider"
            // On N and later the file is shared as a FileProvider content URI with a read grant.
            // Older versions get a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val contentUri = FileProvider.getUriForFile(context, authority, it)
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

            } else {
                intent.setDataAndType(
                    Uri.fromFile(it), "application/vnd.android.package-archive"
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(intent)
            // Clearing the receiver lets a later startDownload proceed past its early return.
            downloadReceiver?.let { r -> context.unregisterReceiver(r) }
            downloadReceiver = null
        }

    }

    fun startDownload(mContext: Context, url: String?, version: String) {
        //已在下载中：由它的接收器安装
        if (downloadReceiver != null) return
        prepareSaveFile(mContext, version)

        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        filter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS)

        // The receiver is registered before enqueueing so the completion broadcast is caught.
        downloadReceiver = DownloadReceiver()
        mContext.registerReceiver(downloadReceiver, filter)
        val downloadedId = try {
            enqueueDownload(mContext, url, version)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(
                "cjl", "startDownload:下载地址异常 e = $e"
            )
            Toast.makeText(GlobalInfo.application, "下载地址异常", Toast.LENGTH_SHORT).show()
            // Undoing the registration here keeps a failed URL from blocking every later download.
            downloadReceiver?.let { r -> mContext.unregisterReceiver(r) }
            downloadReceiver = null
            return
        }
        // A null id means an already finished download was installed, so the stored id is kept.
        if (downloadedId != null) {
            SharedPrefs.put(mContext, "SP_APK_DOWNLOADID", downloadedId)
        }
    }


    //加入系统下载队列并返回下载ID；已下载完成时直接安装并返回null
    private fun enqueueDownload(context: Context, url: String?, version: String): Long? {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        //已经下载过了
        var downloadedId = SharedPrefs.get<Long>(context, "SP_APK_DOWNLOADID")
        // A stored id that still resolves to a completed file is reused when saveFile exists.
        // Otherwise that stale entry is removed, unless the id is 0.
        if (downloadManager.getUriForDownloadedFile(downloadedId) != null) {
            if (saveFile?.exists() == true) {
                Log.i("cjl", "getUriForDownloadedFile: downloadId = $downloadedId")
                installApk(context)
                //不需要重新下载
                return null
            } else {
                if (downloadedId != 0L) removeDownload(context, downloadedId)
            }

        }

        // Any leftover file at the destination is deleted before the new request writes there.
        if (saveFile?.exists() == true) saveFile?.delete()

        val uri = Uri.parse(url)

        //创建请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }
        val request = DownloadManager.Request(uri)
        //只允许系统在Wifi条件下进行下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationUri(Uri.fromFile(saveFile))
        request.setTitle("${context.getString(R.string.app_name)}-${version}.apk")
        request.setDescription(context.getString(R.string.app_name))
        //下载不要求设备空闲或充电
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            request.setRequiresDeviceIdle(false)
            request.setRequiresCharging(false)
        }
        // The returned id is persisted by startDownload for the reuse check above.
        return downloadManager.enqueue(request)
    }

}
