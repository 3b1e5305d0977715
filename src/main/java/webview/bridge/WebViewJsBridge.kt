/*
 * Exposes three methods to page JavaScript. Each one ignores a null or blank string, parses the
 * rest into a JsonObject and forwards it: action goes to TrackLogger.logParams, expose to
 * TrackLogger.logExposeParams, and onLocationChange to the shared WebViewLogHelper as a page
 * switch.
 */
package webview.bridge

import android.webkit.JavascriptInterface
import app.logger.TrackLogger
import app.logger.params.WebViewLogHelper
import app.util2.GsonHelper
import com.google.gson.JsonObject

class WebViewJsBridge(private val webViewLogHelper: WebViewLogHelper) {

    /**
     * 点击上报
     * @param params 点击参数
     */
    @JavascriptInterface
    fun action(params: String?) {
        if (params.isNullOrBlank()) {
            return
        }
        GsonHelper.fromJson(params, JsonObject::class.java)?.let { TrackLogger.logParams(it) }
    }

    /**
     * 曝光上报
     * @param params 曝光参数
     */
    @JavascriptInterface
    fun expose(params: String?) {
        if (params.isNullOrBlank()) {
            return
        }
        GsonHelper.fromJson(params, JsonObject::class.java)?.let { TrackLogger.logExposeParams(it) }
    }

    /**
     * H5页面地址变化时回调
     * @param params 参数
     */
    @JavascriptInterface
    fun onLocationChange(params: String?) {
        if (params.isNullOrBlank()) {
            return
        }
        GsonHelper.fromJson(params, JsonObject::class.java)?.let {
            try {
                // A missing or non-primitive href throws here; the catch prints the trace and the
                // current page record stays unchanged.
                val href = it.getAsJsonPrimitive("href").asString
                webViewLogHelper.switchPage(href)//H5切换了页面地址刷新页面日志
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
