/*
 * Builds a new OkHttp client on each call, with 30-second connect, read and write timeouts and
 * three interceptors that run in the order they are added: body logging, the connectivity check,
 * then the header interceptor.
 */
package fm.qingting.base.net

import fm.qingting.base.view.GlobalInfo
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object OKHttpObj {
    private const val TIMEOUT = 30L

    /**
     * needRefreshToken only reaches the header interceptor, and each call creates a separate
     * client.
     */
    fun getOkHttpClient(needRefreshToken: Boolean): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                    // Body-level log lines go to OkHttp's default logger only while the app is in
                    // debug mode; otherwise they are dropped.
                    override fun log(message: String) {
                        if (GlobalInfo.appInfo.isDebug) {
                            HttpLoggingInterceptor.Logger.DEFAULT.log(message)
                        }
                    }
                }).setLevel(HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(createNetworkInterceptor())
                .addInterceptor(createHeaderInterceptor(needRefreshToken))
                .build()
    }
}
