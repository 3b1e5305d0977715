/*
 * Hooks a WebView into page logging: each bind call creates one WebViewLogHelper and shares it
 * with a JavaScript bridge, a replacement WebViewClient and a lifecycle observer. Page JavaScript
 * reaches the helper as the global object named "logger", and the lifecycle's resume and pause
 * events are forwarded to the same helper.
 */
package fm.qingting.lib.log.impl

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.logger.api.WebViewBinder
import app.logger.params.WebViewLogHelper
import webview.bridge.WebViewJsBridge
import webview.bridge.WrappingWebViewClient

/**
 * webview页面跟踪
 */
class TrackWebViewPageImpl : WebViewBinder {

    override fun bind(
        webView: WebView,
        webViewClient: WebViewClient,
        lifecycleOwner: LifecycleOwner
    ) {
        val webViewLogHelper = WebViewLogHelper()

        webView.addJavascriptInterface(WebViewJsBridge(webViewLogHelper), "logger")
        // Assigning webViewClient replaces whatever client was set before, so the caller's own
        // client takes part only through the wrapper it is passed to.
        webView.webViewClient = WrappingWebViewClient(webViewLogHelper, webViewClient)

        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> webViewLogHelper.resume()
                    Lifecycle.Event.ON_PAUSE -> webViewLogHelper.pause()
                    Lifecycle.Event.ON_DESTROY -> webView.removeJavascriptInterface("logger")
                    else -> {}
                }
            }
        })
    }

}
