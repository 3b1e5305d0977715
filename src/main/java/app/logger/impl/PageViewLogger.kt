package app.logger.impl

import android.annotation.SuppressLint
import app.logger.TrackLogger
import app.logger.api.LoggerPage
import app.logger.api.PageLogger
import app.logger.api.UpdaterLogger
import app.logger.params.merge
import app.logger.params.mergeIfAbsent
import app.rx.schedulers.orZero
import com.google.gson.JsonObject
import org.json.JSONException
import kotlin.jvm.JvmStatic

internal class PageViewLogger : PageLogger {
    companion object {
        private const val ENTRY_EVENT_NAME = "PageViewEntry"
        private const val EXIT_EVENT_NAME = "PageViewExit"
        private const val LOG_PARAM_PAGE_ID = "page_id"
        private const val PAGE_ENTRY_TS_KEY = "page_entry_ts"

        // Turns snake_case ids into capitalized, joined words; ids containing '.' are kept as they are.
        @JvmStatic
        @SuppressLint("DefaultLocale")
        fun sanitize(name: String): String =
            if (name.contains('.')) name else name.split('_').joinToString("") { it.capitalize() }
    }

    private var pageProps: JsonObject? = null
    private var pageLogger: UpdaterLogger? = null
    private fun logPage(eventName: String, loggerPage: LoggerPage) {
        var properties = JsonObject().also { props ->
            when (eventName) {
                ENTRY_EVENT_NAME -> props.addProperty(PAGE_ENTRY_TS_KEY, System.currentTimeMillis())
                EXIT_EVENT_NAME -> try {
                    props.addProperty(PAGE_ENTRY_TS_KEY, pageProps?.get(PAGE_ENTRY_TS_KEY)?.asLong.orZero())
                } catch (source: JSONException) { }
            }
        }
        val newParams = loggerPage.toPageLog().toParams()
        properties.mergeIfAbsent(newParams)
        with(sanitize(properties.get(LOG_PARAM_PAGE_ID).asString)) { properties.addProperty(LOG_PARAM_PAGE_ID, this) }
        if (eventName == ENTRY_EVENT_NAME) {
            pageProps = properties
            pageLogger = loggerPage as? UpdaterLogger
        }
        with(properties.deepCopy()) { TrackLogger.log(eventName, this) }
    }

    override fun recordPage(loggerPage: LoggerPage) = logPage(ENTRY_EVENT_NAME, loggerPage)

    override fun leavePage(loggerPage: LoggerPage) = logPage(EXIT_EVENT_NAME, loggerPage)

    override fun trackPageViewEntry(pageId: String, primaryId: String?, primaryType: String?, secondaryId: String?, secondaryType: String?, properties: JsonObject?) =
        recordPage(pageId, primaryId, primaryType, secondaryId, secondaryType, properties)

    override fun trackPageViewExit(pageId: String, primaryId: String?, primaryType: String?, secondaryId: String?, secondaryType: String?, properties: JsonObject?) =
        leavePage(pageId, primaryId, primaryType, secondaryId, secondaryType, properties)

    override fun currentProperties(): JsonObject? {
        val params = pageLogger?.params
        return if (params != null && !params.isJsonNull)
            (pageProps?.deepCopy() ?: JsonObject()).merge(params)
        else pageProps
    }

    override fun updateProperties(page: JsonObject) {
        pageProps = page
    }

    override fun bindUpdater(updaterLogger: UpdaterLogger?) {
        pageLogger = updaterLogger
    }
}
