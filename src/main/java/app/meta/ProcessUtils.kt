/*
 * Finds, names and kills processes using the list from ActivityManager.runningAppProcesses,
 * treating a null list as empty. getProcessName works out the current process name once and caches
 * it in processName, and isMainProcess compares it with the package name.
 */
package app.meta

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

object ProcessUtils {

    private var processName: String? = null

    @JvmStatic
    fun getPidByName(context: Context, name: String?): Int {
        // Gives -1 when no process has that name; isProcessRunning relies on that -1.
        return getRunningProcesses(context)
            .firstOrNull { name == it.processName }?.pid ?: -1
    }

    @JvmStatic
    fun getProcessNameByPid(context: Context, pid: Int): String? {
        return getRunningProcesses(context).firstOrNull { it.pid == pid }?.processName
    }

    private fun getRunningProcesses(context: Context): List<ActivityManager.RunningAppProcessInfo> {
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses ?: emptyList()
    }

    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        return context.packageName == getProcessName()
    }

    @JvmStatic
    fun killCurrentProcess(context: Context) {
        // Other processes go first, since killing this pid ends the call before the loop could
        // run.
        killOtherProcesses(context)
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    @JvmStatic
    fun killOtherProcesses(context: Context) {
        getRunningProcesses(context).forEach { info ->
            if ((info.uid == android.os.Process.myUid()) && (info.pid != android.os.Process.myPid())) {
                android.os.Process.killProcess(info.pid)
            }
        }
    }

    @JvmStatic
    fun isProcessRunning(context: Context, name: String?): Boolean {
        return getPidByName(context, name) != -1
    }

    fun getProcessName(): String {
        var processName = this.processName
        if (processName != null) return processName
        processName = currentProcessName()
        return processName.also { this.processName = it }
    }

    @SuppressLint("PrivateApi")
    private fun currentProcessName(): String {
        // API 28+ has a public call; older releases invoke a method of the internal ActivityThread
        // by reflection, and any failure there falls back to matching this pid in the running
        // list, which reads APP_CONTEXT.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            try {
                val clazz = Class.forName("android.app.ActivityThread")
                val currentProcessName = clazz.getDeclaredMethod(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) "currentProcessName" else "currentPackageName")
                currentProcessName.invoke(null) as String
            } catch (e: Exception) {
                getProcessNameByPid(APP_CONTEXT, android.os.Process.myPid())!!
            }
        }
    }

}
