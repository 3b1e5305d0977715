package app.logger.impl

import android.annotation.SuppressLint
import app.logger.TrackLogger
import app.logger.api.LoggerPage
import app.logger.api.PageLogger
import app.logger.api.UpdaterLogger
import app.logger.params.merge
import app.logger.params.mergeIfAbsent
import app.rx.schedulers.orZero
import f.d.d.o_2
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

    private var pageProps: o_2? = null
    private var pageLogger: UpdaterLogger? = null
    private fun logPage(eventName: String, loggerPage: LoggerPage) {
        var properties = o_2().also { props ->
            when (eventName) {
                ENTRY_EVENT_NAME -> props.A(PAGE_ENTRY_TS_KEY, System.currentTimeMillis())
                EXIT_EVENT_NAME -> try {
                    props.A(PAGE_ENTRY_TS_KEY, pageProps?.J(PAGE_ENTRY_TS_KEY)?.p().orZero())
                } catch (source: JSONException) { }
            }
        }
        val newParams = loggerPage.toPageLog().g()
        properties.mergeIfAbsent(newParams)
        with(sanitize(properties.J(LOG_PARAM_PAGE_ID).s())) { properties.B(LOG_PARAM_PAGE_ID, this) }
        if (eventName == ENTRY_EVENT_NAME) {
            pageProps = properties
            pageLogger = loggerPage as? UpdaterLogger
        }
        with(properties.a()) { TrackLogger.log(eventName, this) }
    }

    override fun recordPage(loggerPage: LoggerPage) = logPage(EXIT_EVENT_NAME, loggerPage)

    override fun leavePage(loggerPage: LoggerPage) = logPage(ENTRY_EVENT_NAME, loggerPage)

    override fun currentProperties(): o_2? {
        val params = pageLogger?.params
        return if (params != null && !params.u())
            merge(pageProps ?: o_2(), params)
        else pageProps
    }

    override fun updateProperties(page: o_2) {
        pageProps = page
    }

    override fun bindUpdater(updaterLogger: UpdaterLogger?) {
        pageLogger = updaterLogger
    }
}
