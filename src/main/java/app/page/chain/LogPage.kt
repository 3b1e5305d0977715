package app.page.chain

import app.logger.api.LoggerPage
import app.logger.api.UpdaterLogger
import app.logger.device.PageLog
import app.trace.util.addPropertyIfAbsent
import app.json.GsonUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * A page which records logs.
 */
interface LogPage : PageNode2, LoggerPage, UpdaterLogger {
    /**
     * Add a log of which the value will be saved as JSON format.
     */
    fun addLog(key: String, log: JsonElement?)

    /**
     * Get the log saved under [key].
     */
    fun getLog(key: String): JsonElement?

    /**
     * Append a log to an array.
     * The key will be used to construct a JSON array.
     */
    fun appendLog(key: String, logItem: JsonElement?)

    /**
     * @see ObservablePage
     */
    override val pageState: WebViewPage

    val pageListener: PageParams?

    fun setPageListener(listener: PageParams?)

    fun setType(type: NamedItem)

    fun setClassName(className: String)

    fun attachJsService(jsService: JsBridge)

    fun setContent(content: String?)

    /**
     * Params are derived from the same page log, so both always carry the same values.
     */
    override val params: JsonObject?
        get() = toPageLog().toParams()

    override val pageId: String
        get() = pageState.pageType.toString()

    /**
     * The web page holding this page's records and its type.
     */
    fun getLatestWebPage(): WebViewPage? = pageState

    override fun toPageLog(): PageLog {
        // Throws if no type has been set, because the page type is read non-null.
        val type = pageState.pageType.toString()
        val id = pageListener?.primaryId
        val aid = pageListener?.primaryType
        val categories = pageListener?.secondaryId
        val categories2 = pageListener?.secondaryType
        // Insertions only add missing keys, so the three entries never overwrite each other.
        val json = JsonObject().also { json ->
            pageListener?.curUrl?.takeIf { it.isNotEmpty() }?.let { curUrl ->
                json.addPropertyIfAbsent("cur_url", curUrl)
            }
            // A null extend map still goes to the property call, as a null element.
            json.addPropertyIfAbsent("page_extend", pageListener?.extend?.let { extend -> GsonUtils.toJsonTree(extend) })
            // Carries the type, class name, content and timestamp of the page state.
            json.addPropertyIfAbsent("#C", pageState.pageInfo)
        }
        return PageLog(type, id, aid, categories, categories2, json)
    }
}
