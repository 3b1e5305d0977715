/*
 * Wraps another WebViewClient and forwards each callback to it with the same arguments, returning
 * its result unchanged. The only added behavior is in onPageFinished, which refreshes the H5 page
 * log through the shared WebViewLogHelper before delegating. As a result, every completed load
 * ends the previous page record and starts a new one.
 */
package webview.bridge

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import app.logger.params.WebViewLogHelper

/**
 * WebView Client包装类
 */
class WrappingWebViewClient(
    private val webViewLogHelper: WebViewLogHelper,
    private val wrappedClient: WebViewClient
) : WebViewClient() {

    /**
     * History updates are only forwarded. An address change reported here alone does not switch
     * the page log, which otherwise happens in onPageFinished or WebViewJsBridge.onLocationChange.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        wrappedClient.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        wrappedClient.onFormResubmission(view, dontResend, resend)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        wrappedClient.onLoadResource(view, url)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        wrappedClient.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // A null url becomes an empty cur_url. For loads of A then B, the first call only records
        // A because no page data existed yet; the second leaves A and then records B. Each call,
        // even for the same url, leaves the old record and starts a new one.
        webViewLogHelper.switchPage(url ?: "") // 页面加载完成时刷新页面日志
        wrappedClient.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // No logging happens here, so the page record changes only when the load finishes.
        wrappedClient.onPageStarted(view, url, favicon)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        wrappedClient.onReceivedClientCertRequest(view, request)
    }

    /**
     * Both onReceivedError overloads are forwarded, so the wrapped client sees whichever one the
     * WebView dispatches.
     */
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        wrappedClient.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // Credential handling stays with the wrapped client.
        wrappedClient.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        wrappedClient.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) {
        wrappedClient.onReceivedLoginRequest(view, realm, account, args)
    }

    /**
     * The handler is passed through untouched, so the wrapped client alone decides whether to
     * proceed or cancel.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        wrappedClient.onReceivedSslError(view, handler, error)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // The returned flag comes from the wrapped client unchanged.
        return wrappedClient.onRenderProcessGone(view, detail)
    }

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    override fun onSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?
    ) {
        wrappedClient.onSafeBrowsingHit(view, request, threatType, callback)
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        wrappedClient.onScaleChanged(view, oldScale, newScale)
    }

    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        wrappedClient.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        wrappedClient.onUnhandledKeyEvent(view, event)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return wrappedClient.shouldInterceptRequest(view, url)

    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        return wrappedClient.shouldOverrideKeyEvent(view, event)


    }

    /**
     * Both overloads of shouldOverrideUrlLoading and shouldInterceptRequest are forwarded, so a
     * wrapped client that overrides either form keeps its behavior.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return wrappedClient.shouldOverrideUrlLoading(view, url)

    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        wrappedClient.onReceivedError(view, request, error)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return wrappedClient.shouldInterceptRequest(view, request)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A true result from the wrapped client stops the WebView from loading the request itself.
        return wrappedClient.shouldOverrideUrlLoading(view, request)
    }
}
