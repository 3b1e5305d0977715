/*
 * Supplies the interceptors behind OKHttpObj's client and a factory for Retrofit instances that
 * use Moshi. The connectivity check aborts a request with a QTException of code 10001 when no
 * network is active. The header interceptor then sets the JSON content type, device id, platform,
 * app version and a timestamp, and adds the user's tokens only when user data exists.
 */
package fm.qingting.base.net

import android.content.Context
import android.net.ConnectivityManager
import fm.qingting.base.database.UserInfo
import fm.qingting.base.view.BaseApplication
import fm.qingting.base.view.GlobalInfo
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal fun createNetworkInterceptor(): Interceptor {
    return Interceptor { chain ->
        if (isNetworkConnected()) {
            chain.proceed(chain.request())
        } else {
            throw QTException(code = QTException.CODE_NET_ERR, msg = "网络连接异常")
        }
    }
}

internal fun createHeaderInterceptor(needRefreshToken: Boolean): Interceptor {
    return Interceptor { chain ->
        val builder = chain.request().newBuilder()
        builder.header("Content-Type", "application/json;charset=UTF-8")
        UserInfo.userData?.let {
            builder.header("access_token", it.accessToken)
            builder.header("user_id", it.userId)
            // The refresh token is sent only by clients built with needRefreshToken and only when
            // user data is present.
            if (needRefreshToken) builder.header("refresh_token", it.refreshToken)
        }
        builder.header("device_id", DeviceInfo.getDeviceId())
        builder.header("platform", "android")
        builder.header("app_version", GlobalInfo.appInfo.versionName)
        // Whole seconds, e.g. 12345678 ms becomes "12345".
        builder.header("time_stamp", (System.currentTimeMillis()/1000).toString())
        chain.proceed(builder.build())
    }
}

fun isNetworkConnected(): Boolean {
    val cm = BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val ni = cm.activeNetworkInfo
    // False when there is no active network or it reports itself unavailable.
    return ni != null && ni.isAvailable
}

fun newPlainRetrofit(baseUrl: String, needRefreshToken: Boolean = false): Retrofit {
    return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(MoshiObj.moshi))
            .client(OKHttpObj.getOkHttpClient(needRefreshToken))
            .build()
}
