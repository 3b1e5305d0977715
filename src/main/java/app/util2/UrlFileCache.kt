/*
 * Downloads URLs to files under a directory chosen by StorageLocation and names each file by
 * NamingStrategy. A file that already exists is reused without a request. download wraps the
 * blocking fetch in a cached Single kept in pendingRequests while it runs, so repeat calls for the
 * same url share one request. downloadAll merges many downloads and skips the ones that fail.
 */
package app.util2

import android.content.Context
import android.net.Uri
import app.rx.schedulers.md5
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request

class UrlFileCache(
    context: Context,
    private val namingStrategy: NamingStrategy = NamingStrategy.PATH,
    resourceType: StorageLocation = StorageLocation.FILES
) {

    private val cacheDir = resourceType.resolveDirectory(context)
    private val httpClient = OkHttpClient.Builder().protocols(listOf(Protocol.HTTP_1_1)).build()
    // running downloads by url, shared until they end
    private val pendingRequests: ConcurrentHashMap<String, Single<File>>

    enum class NamingStrategy {
        PATH {
            // Uses the last path segment, so a path ending in /a/song.mp3 gives song.mp3; a url
            // with no path segment falls back to the MD5 name.
            override fun resolveName(url: String): String {
                val uri = Uri.parse(url)
                val last = uri.lastPathSegment
                return last ?: MD5.resolveName(url)
            }
        },
        MD5 {
            override fun resolveName(url: String): String {
                return md5(url)
            }
        };

        abstract fun resolveName(url: String): String
    }

    enum class StorageLocation {
        FILES {
            override fun resolveDirectory(context: Context): File {
                return FileUtil.getDir(context)
            }
        },
        CACHE {
            override fun resolveDirectory(context: Context): File {
                return FileUtil.getAppCacheDir(context)
            }
        };

        abstract fun resolveDirectory(context: Context): File
    }

    init {
        pendingRequests = ConcurrentHashMap()
    }

    private fun downloadToFile(url: String, parentDir: File): File {
        val name = namingStrategy.resolveName(url)
        // substringAfterLast returns the whole name when there is no dot, so song.mp3 goes into an
        // mp3 folder while a dotless MD5 name gets a folder of its own name.
        val extension = name.substringAfterLast('.')
        val dir = File(parentDir, extension)
        val file = File(dir, name)
        // Rejects, before any request is sent, a name whose canonical path leaves parentDir or
        // equals it, such as "..".
        if (!isInside(parentDir, dir) || !isInside(parentDir, file)) {
            throw IllegalArgumentException("invalid file name for url: $url")
        }
        if (file.exists()) {
            return file
        }
        val request = Request.Builder().url(url).get().build()
        val response = this.httpClient.newCall(request).execute()
        response.use { response ->
            if (!response.isSuccessful) {
                throw java.io.IOException("unexpected status ${response.code} for url: $url")
            }
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val body = response.body
            val inputStream = body?.byteStream()
            // written to a temp file first so that a broken download is never taken as cached
            val tempFile = File(dir, "$name.temp")
            inputStream?.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                    output.flush()
                }
            }
            tempFile.renameTo(file)
        }
        return file
    }

    private fun isInside(base: File, child: File): Boolean {
        val basePath = base.canonicalFile.toPath()
        val childPath = child.canonicalFile.toPath()
        // Path.startsWith compares whole components, so base2 is not counted as inside base.
        return childPath != basePath && childPath.startsWith(basePath)
    }

    fun download(url: String, subPath: String? = null): Single<File> {
        // cache replays one result to every subscriber. The map entry is removed on success, error
        // or dispose, so a later call starts over and, after a success, finds the file on disk.
        return pendingRequests[url] ?: Single.fromCallable<File> {
                download@ downloadToFile(url, if (subPath.isNullOrEmpty()) cacheDir else File(cacheDir, subPath))
            }
                    .doOnSuccess { pendingRequests.remove(url) }
                    .doOnDispose { pendingRequests.remove(url) }
                    .doOnError { pendingRequests.remove(url) }
                    .cache()
                    .subscribeOn(Schedulers.io())
                    .also { pendingRequests[url] = it }
    }
    fun downloadAll(url: Iterable<String>, subPath: String? = null, concurrency: Int = DEFAULT_CONCURRENCY): io.reactivex.Observable<File> {
        // Each failed download becomes an empty stream so the rest go on. At most concurrency
        // downloads run at once, and the default of 1 runs them one at a time in input order. A
        // value below 1 makes merge throw.
        return io.reactivex.Observable.merge(url.map { download(it, subPath).toObservable().onErrorResumeNext(io.reactivex.Observable.empty()) }, concurrency)
    }

    companion object {
        private const val DEFAULT_CONCURRENCY = 1
    }

}
