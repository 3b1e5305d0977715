/*
 * Declares page-view tracking: entering and leaving pages, binding a parameter collector, and
 * reading or updating the current page properties. The field-based recordPage and leavePage
 * overloads wrap their arguments in an anonymous LoggerPage and forward to the LoggerPage
 * versions. An implementer therefore writes the page logic once, against LoggerPage, and callers
 * may use either form.
 */
package app.logger.api

import com.google.gson.JsonObject

/**
 * 页面日志
 */
interface PageLogger {
    /**
     * 进入页面
     *
     * @param pageId 页面ID
     * @param primaryId 唯一资源id
     * @param primaryType 唯一资源类型
     * @param secondaryId 唯一功能入口id
     * @param secondaryType 唯一功能入口id类型
     * @param properties 页面业务属性，可为空
     */
    fun trackPageViewEntry(
        pageId: String,
        primaryId: String? = null,
        primaryType: String? = null,
        secondaryId: String? = null,
        secondaryType: String? = null,
        properties: JsonObject? = null
    )

    /**
     * 离开页面
     *
     * @param pageId 页面ID
     */
    fun trackPageViewExit(
        pageId: String,
        primaryId: String? = null,
        primaryType: String? = null,
        secondaryId: String? = null,
        secondaryType: String? = null,
        properties: JsonObject? = null,
    )

    /**
     * 绑定参数收集器
     * @param updaterLogger 参数收集器
     */
    fun bindUpdater(updaterLogger: UpdaterLogger?)

    /**
     * 记录页面
     */
    fun recordPage(loggerPage: LoggerPage)

    /**
     * 离开页面
     */
    fun leavePage(loggerPage: LoggerPage)

    /**
     * 当前页面的属性
     */
    fun currentProperties(): JsonObject?

    /**
     * 更新页面参数
     */
    fun updateProperties(page: JsonObject)

    /**
     * Lets a caller leave a page from plain values without declaring a LoggerPage class; every
     * optional field defaults to null.
     */
    fun leavePage(
        pageId: String,
        primaryId: String? = null,
        primaryType: String? = null,
        secondaryId: String? = null,
        secondaryType: String? = null,
        properties: JsonObject? = null,
    ) {
        // A throwaway LoggerPage is built for each call, so its loggerName falls back to the name
        // of this anonymous class rather than a caller's class.
        leavePage(object : LoggerPage {
            override val pageId = pageId
            override val primaryId get() = primaryId
            override val primaryType get() = primaryType
            override val secondaryId get() = secondaryId
            override val secondaryType get() = secondaryType
            override val properties get() = properties
        })
    }

    /**
     * Record-side twin of the overload above: it wraps the values the same way and forwards to
     * recordPage(LoggerPage).
     */
    fun recordPage(
        pageId: String,
        primaryId: String? = null,
        primaryType: String? = null,
        secondaryId: String? = null,
        secondaryType: String? = null,
        properties: JsonObject? = null,
    ) {
        recordPage(object : LoggerPage {
            override val pageId = pageId
            override val primaryId get() = primaryId
            override val primaryType get() = primaryType
            override val secondaryId get() = secondaryId
            override val secondaryType get() = secondaryType
            override val properties get() = properties
        })
    }
}
