/*
 * Declares attaching logging to a WebView, its client and a lifecycle owner.
 */
package app.logger.api

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner

interface WebViewBinder {
    fun bind(webView: WebView, webViewClient: WebViewClient, lifecycleOwner: LifecycleOwner)
}
