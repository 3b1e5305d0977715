/*
 * Keeps a JSON log for a page hosted in a WebView and links it to the page's JavaScript through a
 * JsBridge. Native callers write with addLog and appendLog, which only accept entries after
 * setVisible2(true). JavaScript writes through the JsInterface that attachJsService registers, and
 * those writes skip the visibility check. postWebViewWorkDone asks the script to finish and runs
 * its callback when the script replies or after one second. reset runs any waiting callback and
 * starts an empty log.
 */
package app.page.chain

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.error.report
import app.trace.util.postToMainThread
import app.json.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.ConcurrentModificationException

/**
 * Page containing web things.
 */
open class WebViewPage() : ObservablePage(), LogPage {
    /**
     * Written into pageInfo as "ts"; nothing here sets it.
     */
    var timestamp = 0L
    /**
     * Public and replaced by reset, so a reference held across a reset points at the old log.
     */
    var pageLog = JsonObject()

    private var type: NamedItem? = null
    private var className: String? = null
    private var content: String? = null
    private var jsBridge: JsBridge? = null
    /**
     * Whichever of the JS reply, the timeout or reset runs first invokes this and nulls it, so the
     * others find nothing.
     */
    private var pendingCallback: (() -> Unit)? = null
    /**
     * Gates addLog and appendLog; false until setVisible2(true).
     */
    private var visible2 = false
    private var listener: PageParams? = null
    override val pageListener: PageParams?
        get() = listener

    override fun setPageListener(listener: PageParams?) {
        this.listener = listener
    }

    override val pageState: WebViewPage
        get() = this

    /**
     * Throws if setType has not been called; pageId and toPageLog both read this.
     */
    val pageType: NamedItem
        get() = type!!

    val pageInfo: JsonObject
        get() = JsonObject().apply {
            // Yields "null" before setType, where pageType would throw.
            addProperty("t", type.toString())
            addProperty("cn", className)
            addProperty("c", content)
            addProperty("ts", timestamp)
        }

    fun setVisible2(show: Boolean) {
        visible2 = show
        // The scripts check typeof first, so a page without these functions does nothing; with no
        // bridge, only the flag changes.
        jsBridge?.evaluateJs(if (show) ON_APPEAR_JS else ON_HIDE_JS)
    }

    fun postWebViewWorkDone(callback: () -> Unit) {
        val ios = jsBridge
        // With no bridge there is no script to wait for, so the callback runs at once.
        if (ios == null) {
            callback()
        } else {
            pendingCallback = callback
            ios.evaluateJs("QTPageChain.setWebViewWorkDone()")
            // Fallback that runs the callback on the main looper after 1000 ms if the script never
            // replies.
            MAIN_HANDLER.postDelayed({
                pendingCallback?.invoke()
                pendingCallback = null
            }, 1000)
        }
    }

    /**
     * Interface exposed to JS to deliver logs to the native side.
     * @see postWebViewWorkDone
     */
    inner class JsInterface {

        /**
         * Called by JS when its work is done; runs the pending callback.
         */
        @JavascriptInterface
        fun setWebViewWorkDone() = postToMainThread {
            pendingCallback?.invoke()
            pendingCallback = null
        }

        /**
         * Add a single log with separate [key] and [value] param.
         * This method runs on other thread.
         */
        @JavascriptInterface
        fun set(key: String, value: String) = postToMainThread {
            // Writes straight into pageLog and skips the visibility check that addLog applies.
            putLog(key, value)
        }

        /**
         * Add every entry of the JSON object to the page log.
         */
        @JavascriptInterface
        fun multiset(json: String) = postToMainThread {
            (GsonUtils.fromJson(json, JsonElement::class.java) as JsonObject).entrySet()
                .forEach { (key, value) ->
                    pageLog.add(key, value)
                }
        }
    }

    /* ------------------------LogPage-------------- Start ---------------------------------------*/

    /**
     * This manager is not thread-safe.
     */
    override fun addLog(key: String, log: JsonElement?) {
        // When hidden, the entry is dropped and a ConcurrentModificationException describing both
        // pages is reported, not thrown.
        if (!visible2) {
            report(createBackgroundError())
            return
        }
        pageLog.add(key, log)
    }

    override fun setType(type: NamedItem) {
        this.type = type
    }

    override fun setClassName(className: String) {
        this.className = className
    }

    override fun getLog(key: String): JsonElement? {
        return pageLog.get(key)
    }

    override fun attachJsService(jsService: JsBridge) {
        // Only reported; the new bridge still replaces the old one and gets its own JsInterface.
        if (this.jsBridge != null) {
            report(IllegalStateException("A WebView has already been attached."))
        }
        jsService.addJsInterface(JsInterface())
        jsBridge = jsService
        // If this page is already in front, the appear hook is sent right away through the new
        // bridge.
        if (PageManager.currentPage2 === this) {
            jsBridge?.evaluateJs(ON_APPEAR_JS)
        }
    }

    override fun setContent(content: String?) {
        this.content = content
    }

    override fun appendLog(key: String, logItem: JsonElement?) {
        if (!visible2) {
            report(createBackgroundError())
            return
        }
        // Example: the first append of x under "k" stores [x], and the next append of y gives [x,
        // y]; if "k" holds an object or a primitive, the item is dropped.
        when (val pairs = pageLog.get(key)) {
            null -> {
                addLog(key, JsonArray().also { it.add(logItem) })
            }

            is JsonArray -> {
                pairs.add(logItem)
            }

            else -> {
                report(IllegalStateException("Key $key already has a non-array value."))
            }
        }
    }

    /* ------------------------LogPage-------------- END--- ---------------------------------------*/

    fun reset() {
        // Running the waiting callback first means no caller is left waiting once the log is
        // cleared.
        pendingCallback?.invoke()
        pendingCallback = null
        pageLog = JsonObject()
    }

    override fun toString(): String {
        return "${javaClass.simpleName} $type $content"
    }

    private fun createBackgroundError(): RuntimeException {
        val sb = StringBuilder("Modifying log in background. Front page is: ")
        val pageNode = PageManager.currentPage2
        if (pageNode == null) {
            sb.append("null")
        } else {
            sb.append(pageNode?.pageState?.pageInfo)
        }
        sb.append(", but this page is ")
            .append(pageInfo)
        val result = ConcurrentModificationException(sb.toString())
        val elems = result.stackTrace
        // Skips leading frames from WebViewPage, such as createBackgroundError and then addLog, so
        // the trace starts at the outside caller; if every frame is from this class, the trace
        // stays whole.
        var i = 0
        while (i < elems.size) {
            if (elems[i].className != WebViewPage::class.java.name) {
                break
            }
            i++
        }
        if (i < elems.size) {
            result.stackTrace = elems.copyOfRange(i, elems.size)
        }
        return result
    }

    private fun putLog(key: String, value: String) {
        val json = GsonUtils.fromJson(value, JsonElement::class.java)
        pageLog.add(key, json)
    }


    companion object {
        private const val ON_APPEAR_JS =
            "if(typeof(onPageAppear)=='function') {" +
                    "onPageAppear()" +
                    "}"
        private const val ON_HIDE_JS =
            "if(typeof(onPageHide)=='function') {" +
                    "onPageHide()" +
                    "}"
        /**
         * Bound to the main looper, so the postWebViewWorkDone timeout runs on the main thread.
         */
        private val MAIN_HANDLER = Handler(Looper.getMainLooper())
    }
}
