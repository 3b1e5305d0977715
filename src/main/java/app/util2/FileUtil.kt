package app.util2

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.annotation.WorkerThread
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/** Util to support file related tasks. */
@Suppress("MemberVisibilityCanBePrivate", "UNUSED")
object FileUtil {
  private fun ensureDir(dir: File): File {
    if (!dir.exists()) dir.mkdirs()
    return dir
  }

  private fun convertSize(fileSize: Long, fileSizeUnit: SizeUnit): Double = when (fileSizeUnit) {
    // Units are decimal: 1,500,000 bytes gives 1.5 in UNIT_SIZE_MB.
    SizeUnit.UNIT_SIZE_KB -> fileSize / 1e3
    SizeUnit.UNIT_SIZE_MB -> fileSize / 1e3 / 1e3
    SizeUnit.UNIT_SIZE_GB -> fileSize / 1e3 / 1e3 / 1e3
    else -> fileSize.toDouble()
  }

  private fun fileLength(file: File): Long = if (file.exists()) file.length() else 0

  private fun dirSize(file: File): Long {
    var result: Long = 0
    val children = file.listFiles()
    if (children != null) {
      // Recurses into subdirectories; an unreadable directory yields null from listFiles and
      // counts as 0.
      for (child in children) result += if (child.isDirectory) dirSize(child) else fileLength(child)
    }
    return result
  }

  private fun resolveFilesDir(context: Context, path: String?): File =
    if (path == null) context.filesDir else ensureDir(File(context.filesDir, path))

  @WorkerThread
  fun copyStreamToFile(fis: FileInputStream, outFilePath: String): Boolean = fis.use { input ->
    FileOutputStream(outFilePath).use { input.copyTo(it) } > 0
  }

  /**
   * @param context the [Context] to use, preferably the Application context
   * @param forceInternal if want to force the usage of internal cache dir (default false)
   * @return the [File] for the cache dir in internal or external storage (external when mounted) for your app
   */
  fun getAppCacheDir(context: Context, forceInternal: Boolean = false): File =
    ensureDir(when {
      // Falls back to the internal cache dir if external storage is unmounted or its dir is
      // unavailable.
      forceInternal || !isExternalStorageMounted() -> context.cacheDir
      else -> context.externalCacheDir ?: context.cacheDir
    })

  /**
   * @param context the [Context] to use, preferably the Application context
   * @param forceInternal if want to force the usage of internal storage (default false)
   * @return the [File] for the documents dir in internal or external storage (external when mounted) for your app
   */
  fun getDocumentsDir(context: Context, forceInternal: Boolean = false): File =
    getDir(context, Environment.DIRECTORY_DOCUMENTS, forceInternal)

  /**
   * @param context the [Context] to use, preferably the Application context
   * @param forceInternal if want to force the usage of internal storage (default false)
   * @return the [File] for the downloads dir in internal or external storage (external when mounted) for your app
   */
  fun getDownloadsDir(context: Context, forceInternal: Boolean = false): File =
    getDir(context, Environment.DIRECTORY_DOWNLOADS, forceInternal)

  /**
   * @param context the [Context] to use, preferably the Application context
   * @param subFolderName the name of the sub folder under the app's files dir (can be null
   * for no sub dir)
   * @param forceInternal if want to force the usage of internal storage (default false)
   * @return the [File] for the Files dir
   */
  fun getDir(context: Context, subFolderName: String? = null, forceInternal: Boolean = false): File =
    ensureDir(when {
      // The internal fallback is a subfolder of filesDir with the same name, created if missing.
      forceInternal || !isExternalStorageMounted() -> resolveFilesDir(context, subFolderName)
      else -> context.getExternalFilesDir(subFolderName) ?: resolveFilesDir(context, subFolderName)
    })

  /**
   * @param context the [Context] to use, preferably the Application context
   * @param forceInternal if want to force the usage of internal storage (default false)
   * @return the [File] for the music dir in internal or external storage (external when mounted) for your app
   */
  fun getMusicDir(context: Context, forceInternal: Boolean = false): File =
    getDir(context, Environment.DIRECTORY_MUSIC, forceInternal)

  /**
   * @param context the [Context] to use, preferably the Application context
   * @param forceInternal if want to force the usage of internal storage (default false)
   * @return the [File] for the pictures dir in internal or external storage (external when mounted) for your app
   */
  fun getPicturesDir(context: Context, forceInternal: Boolean = false): File =
    getDir(context, Environment.DIRECTORY_PICTURES, forceInternal)

  /**
   * Give a Uri for the passed-in file, through [FileProvider] when the SDK check passes, else a file Uri
   *
   * @param context the [Context] to use, preferably the Application context
   * @param file the [File] to get the url
   * @param authority the provider authority, forwarded to [FileProvider.getUriForFile]
   */
  fun getUriForFile(context: Context, file: File, authority: String = context.packageName): Uri =
    when {
      // On older SDKs a plain file Uri is returned and authority is not used.
      SdkVersions.isAtLeastNougat() -> FileProvider.getUriForFile(context, authority, file)
      else -> Uri.fromFile(file)
    }

  /**
   * @param filePath the path of file/folder to calculate size
   * @param sizeUnit the [SizeUnit] to convert the calculation (defaults to [SizeUnit.UNIT_SIZE_MB])
   * @return the size of file/folder in the passed-in [SizeUnit]
   */
  @WorkerThread
  fun getSize(filePath: String, sizeUnit: SizeUnit = SizeUnit.UNIT_SIZE_MB): Double {
    var fileSize = 0L
    val file = File(filePath)
    try {
      // A missing path gives size 0; errors while walking are printed and the size found so far is
      // lost, returning 0.
      fileSize = if (file.isDirectory) dirSize(file) else fileLength(file)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return convertSize(fileSize, sizeUnit)
  }

  fun isExternalStorageMounted(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

  enum class SizeUnit { UNIT_SIZE_B, UNIT_SIZE_KB, UNIT_SIZE_MB, UNIT_SIZE_GB }
}
