/*
 * On every request, replaces any User-Agent header with the system WebView's default user agent
 * for the given context before passing the request on.
 */
package fm.qingting.base.net

import android.content.Context
import android.webkit.WebSettings
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().removeHeader("User-Agent")
        val userAgent = WebSettings.getDefaultUserAgent(context)
        return chain.proceed(builder.header("User-Agent", userAgent).build())
    }
}
