/*
 * Uploads local image files to an object storage bucket through the OSS Android SDK and hands a
 * public URL back to the caller. init must run first: it stores the server-issued OssResp and
 * builds the shared client, whose credentials come from that same response. upload reads both
 * pieces of shared state, builds a time-stamped object key and starts an asynchronous put. The
 * put's completion object turns the key into a URL or signals failure.
 */
package g.a.e.oss

import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.net.bean.OssResp
import app.core.AppUrls

object OssUploader {
    private const val TAG = "oss_tag"

    /**
     * Both stay null until init runs. A later init replaces them, so uploads started after it use
     * the new bucket, path and credentials.
     */
    private var client: OSSClient? = null
    private var ossResp: OssResp? = null

    fun init(ossResp: OssResp) {
        this.ossResp = ossResp
        val credentialProvider = FederationTokenProvider(ossResp)
        val conf =  ClientConfiguration()
        conf.connectionTimeout = 2000 * 1000 // connection timeout
        conf.socketTimeout = 200 * 1000 // socket timeout
        conf.maxConcurrentRequest = 5 // synchronous request number
        conf.maxErrorRetry = 2 // retry
        client = OSSClient(GlobalInfo.application, ossResp.ossEndPoint, credentialProvider, conf)
    }

    fun upload(imgPath: String, onSuccess: (String)->Unit, onFail: ()->Unit) {
        // Without a prior init, upload returns here without calling onSuccess or onFail.
        val resp = ossResp ?: return
        val finalClient = client ?: return

        // The key is the bucket path, the podcast id and the upload time in whole seconds. A path
        // of covers/, id 42 and a clock of 1000500 ms give covers/42-1000, so two uploads for one
        // podcast within the same second share a key.
        val objectKey = "${resp.ossBucketPath}${resp.podcast_id}-${System.currentTimeMillis()/1000}"
        val put = PutObjectRequest(resp.ossBucket, objectKey, imgPath)
        put.progressCallback = UploadProgressLogger
        finalClient.asyncPutObject(put, UploadCompletionCallback(onSuccess, objectKey, onFail))
    }

    private object UploadProgressLogger: OSSProgressCallback<PutObjectRequest> {
        override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
            Log.d(TAG, "PutObject: currentSize: $currentSize totalSize: $totalSize")
        }
    }

    private class UploadCompletionCallback(
        private val successListener: (String)->Unit,
        private val objectKey: String,
        private val failListener: ()-> Unit
    ): OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
            // The URL is built from the object key alone, not from the bucket or endpoint given to
            // init.
            val url = AppUrls.publicUrl("https://static.example/${objectKey}")
            successListener.invoke(url)
            Log.d(TAG, "PutObject:UploadSuccess")
            Log.d(TAG, "ETag:${result.eTag}")
            Log.d(TAG, "RequestId:${result.requestId}")
        }

        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            // The caller is told of the failure before any details are logged, and neither
            // exception is passed on to it.
            failListener.invoke()
            // 请求异常。
            clientException?.printStackTrace()
            if (serviceException != null) {
                // 服务异常。
                Log.e(TAG, "ErrorCode" + serviceException.errorCode)
                Log.e(TAG, "RequestId" + serviceException.requestId)
                Log.e(TAG, "HostId" + serviceException.hostId)
                Log.e(TAG, "RawMessage" + serviceException.rawMessage)
            }
        }

    }

    private class FederationTokenProvider(private val ossResp: OssResp): OSSFederationCredentialProvider() {
        override fun getFederationToken(): OSSFederationToken {
            // Each call rebuilds the token from the fields captured at construction, so it always
            // reflects the OssResp given to init and never fetches new credentials.
            return OSSFederationToken(ossResp.accessKeyId, ossResp.accessKeySecret, ossResp.securityToken, ossResp.expiration)
        }
    }

}
