/*
 * Opens the market details page, the app settings page or the dialer, and reports whether an
 * activity was started. Each public method builds an intent with FLAG_ACTIVITY_NEW_TASK, so it can
 * be launched from a non-Activity context, and passes it to startIfResolvable, which checks
 * PackageManager first and only then calls startActivity.
 */
package app.meta

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.net.toUri

object IntentUtils {
    fun openMarketDetails(
        context: Context,
        packageName: String = context.packageName,
        targetPackageName: String? = null,
        chooserTitle: String? = null,
    ): Boolean {
        // A null targetPackageName leaves the intent open to any app that handles market links; a
        // non-null one limits it to that package, so the result is false when that package can't
        // resolve it.
        var intent: Intent = Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())
            .setPackage(targetPackageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A null or empty title keeps the bare intent; otherwise the chooser wraps it and is what
        // gets resolved and started.
        if (!chooserTitle.isNullOrEmpty()) intent = Intent.createChooser(intent, chooserTitle)
        return startIfResolvable(context, intent)
    }

    /**
     * 启动系统的应用详情界面
     */
    fun openAppSettings(
        context: Context,
        packageName: String = context.packageName,
    ): Boolean {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            "package:$packageName".toUri(),
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return startIfResolvable(context, intent)
    }

    /**
     * 开始拨号过程，用户自行输入号码还是现成的号码
     */
    fun dialPhone(context: Context, phoneNumber: String? = null): Boolean {
        // With no number the dial intent carries a null data URI, so the dialer opens with nothing
        // filled in.
        val uri: Uri? = if (phoneNumber != null) "tel:$phoneNumber".toUri() else null
        val intent: Intent = Intent(Intent.ACTION_DIAL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return startIfResolvable(context, intent)
    }

    private fun startIfResolvable(context: Context, intent: Intent): Boolean {
        // A null resolve result returns false without trying to start; the catch still covers the
        // activity failing to start after resolving.
        val resolveInfo = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (resolveInfo == null) return false
        try {
            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            // do nothing
        }
        return false
    }
}
