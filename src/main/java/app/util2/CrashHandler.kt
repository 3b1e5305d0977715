/*
 * Installs a default uncaught-exception handler that writes each crash, with process and thread
 * names and the stack trace, to a timestamped text file under app_error_log in the external cache
 * dir, then hands the exception to the previous default handler. Past 100 crash files, only the
 * newest 50 are kept.
 */
package app.util2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashHandler {
  private const val maxFileCount = 100
  private const val fileCountToKeep = maxFileCount / 2
  private const val logExt = ".txt"

  @Volatile
  private var processName: String? = null

  @JvmStatic fun install(app: Application) = Thread.setDefaultUncaughtExceptionHandler(UncaughtHandler(app))

  class UncaughtHandler(private val application: Application) : Thread.UncaughtExceptionHandler {
    // Captured when the handler is built, before install replaces the default, so this holds the
    // previous handler.
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    override fun uncaughtException(t: Thread, e: Throwable) {
      try {
        writeCrashLog(application, t, e)
      } finally {
        // Placed in finally so the previous handler runs even if logging throws.
        defaultHandler.uncaughtException(t, e)
      }
    }
  }

  private fun trimLogFiles(logDir: File) {
    val children = listCrashFiles(logDir)
    if (children.size <= maxFileCount) return
    // Files are sorted newest first, so the indexes from 50 up hold the oldest and are deleted:
    // with 130 files, 80 go.
    for (i in fileCountToKeep until children.size) {
      val file = children[i]
      file.delete(); Log.i("CrashUtil", "Deleting file $file.")
    }
  }

  private fun getLogDir(context: Context): File? {
    val cacheRoot = context.externalCacheDir
    if (cacheRoot == null || !cacheRoot.canWrite()) {
      Log.w("CrashUtil", "Cache dir can not be written to.")
      return null
    }
    val result = File(cacheRoot, "app_error_log")
    // A plain file occupying the name is removed so the directory can be created.
    if (result.isFile) result.delete()
    if (!result.exists()) result.mkdirs()
    return if (!result.isDirectory || !result.canWrite()) null else result
  }

  @Synchronized private fun getProcessName(context: Context): String {
    // Found once by matching this pid among the running processes, then reused; the name is
    // "unknown" when no entry matches.
    if (processName == null) processName = findProcessName(context, Process.myPid())
    return processName!!
  }

  private fun findProcessName(context: Context, pid: Int): String {
    for (process in getRunningProcesses(context)) if (process.pid == pid) return process.processName
    return "unknown"
  }

  private fun getRunningProcesses(context: Context): List<ActivityManager.RunningAppProcessInfo> =
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
      .runningAppProcesses ?: listOf()

  private fun listCrashFiles(dir: File): List<File> {
    val children = dir.listFiles() ?: return listOf()
    // The escaped dollar puts a literal backslash before the extension, so the dot matches only a
    // dot, as in crash_<time>.txt.
    val p = "(?:crash)_(.*)\\$logExt"
    val lf = p.toRegex()
    val result = children.filter { it.name.matches(lf) }.toMutableList()
    // newest first, by the timestamp in the file name
    result.sortWith(Comparator { file1, file2 ->
      compareValues(
        lf.find(file2.name)?.groupValues?.getOrNull(1),
        lf.find(file1.name)?.groupValues?.getOrNull(1)
      )
    })
    return result
  }

  private fun writeCrashLog(context: Context, t: Thread, e: Throwable) {
    // Fixed-width, zero-padded fields make these names sort by time when compared as strings,
    // which listCrashFiles relies on; dots stand in for colons in the time.
    val time = SimpleDateFormat("yyyy-MM-dd HH.mm.ss", Locale.getDefault()).format(Date())
    val filename = "crash_$time$logExt"
    try {
      val logDir = getLogDir(context) ?: return
      trimLogFiles(logDir)
      val logFile = File(logDir, filename)
      logFile.parentFile.mkdirs()
      @Suppress("BlockingMethodInNonBlockingContext")
      PrintWriter(FileWriter(logFile)).use { writer ->
        writer.printf("Process name=%s\n", getProcessName(context))
        writer.printf("Thread name=%s id=%d group=%s\n", t.name, t.id, t.threadGroup.name)
        e.printStackTrace(writer)
      }
    } catch (ignored: Exception) {}
  }
}
