package fm.qingting.islands.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import app.logger.TrackLogger
import app.player.settings.PlayerCallback

/**
 * The app's WebView: reports load results, page titles and the page's JS callbacks (height,
 * content ready, time node taps) to the screen, resizes to the height the page reports, and
 * captures what it shows as a bitmap. Once attached to a lifecycle it is bound to the page-view
 * logging (TrackLogger), which wraps its client and adds the `logger` bridge.
 */
@SuppressLint("SetJavaScriptEnabled")
class QTWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var onLoadFinish: ((Boolean) -> Unit)? = null
    private var onTitle: ((String?) -> Unit)? = null
    private var jsCallBack: PlayerCallback? = null
    private var autoErrHideHeight = false
    private var loadFailed = false
    private var trackBound = false

    /** When true the view follows the height of its content instead of a reported one. */
    var autoHeight = false

    private val client = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            loadFailed = false
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (request == null || request.isForMainFrame) pageFailed()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (autoHeight) setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            if (!loadFailed) onLoadFinish?.invoke(true)
        }
    }

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = client
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                onTitle?.invoke(title)
            }
        }
        addJavascriptInterface(JsBridge(), JS_NAME)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (trackBound) return
        val owner = context as? LifecycleOwner ?: return
        trackBound = true
        TrackLogger.bind(this, client, owner)
    }

    private fun pageFailed() {
        if (loadFailed) return
        loadFailed = true
        // A failed page shows nothing useful, so with autoErrHideHeight the view collapses and
        // the screen's error view takes its place.
        if (autoErrHideHeight) setHeight(0)
        onLoadFinish?.invoke(false)
    }

    fun setOnLoadFinishCallBack(callBack: (Boolean) -> Unit) {
        onLoadFinish = callBack
    }

    fun setTitleCallBack(callBack: (String?) -> Unit) {
        onTitle = callBack
    }

    fun setJsCallBack(callBack: PlayerCallback) {
        jsCallBack = callBack
    }

    fun setAutoErrHideHeight(hide: Boolean) {
        autoErrHideHeight = hide
    }

    /** The page reports its height in CSS pixels; the view takes it in device pixels. */
    fun setWebViewHeight(height: Int) {
        setHeight((height * resources.displayMetrics.density).toInt())
    }

    /** The page has laid out its content: the view is shown again. */
    fun onPageContentReady() {
        visibility = VISIBLE
    }

    private fun setHeight(height: Int) {
        val lp = layoutParams ?: return
        lp.height = height
        layoutParams = lp
    }

    /** What the view shows, drawn at its full content height (at least one pixel each way). */
    fun captureBitmap(): Bitmap {
        val w = width.coerceAtLeast(1)
        val h = (contentHeight * resources.displayMetrics.density).toInt().coerceAtLeast(height).coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    /** Called by the page's scripts as `window.qtWebView.*`, off the main thread. */
    inner class JsBridge {
        @JavascriptInterface
        fun onPageHeightCallBack(height: Int) {
            jsCallBack?.onPageHeightCallBack(height)
        }

        @JavascriptInterface
        fun onPagecontentReady() {
            jsCallBack?.onPagecontentReady()
        }

        @JavascriptInterface
        fun onClickTimeNode(time: Int) {
            jsCallBack?.onClickTimeNode(time)
        }

        @JavascriptInterface
        fun onTimeChanged(time: Int) {
            jsCallBack?.onTimeChanged(time)
        }
    }

    companion object {
        const val JS_NAME = "qtWebView"
    }
}
