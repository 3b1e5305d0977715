/*
 * Reacts to DownloadManager broadcasts. A finished download is handed to
 * VersionManager.installApk, and a tap on the download notification opens the system downloads
 * list. Any other action is ignored.
 */
package fm.qingting.islands.manager

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.update.VersionManager

/**
 * android.intent.action.DOWNLOAD_COMPLETE下载完成时，会发送广播(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
 * android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED点击通知时，会发送广播(DownloadManager.ACTION_NOTIFICATION_CLICKED)
 */
class DownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
            VersionManager.installApk(context)
        } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED == intent.action) {
            val it = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
            // A receiver's Context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(it)
        }
    }
}
