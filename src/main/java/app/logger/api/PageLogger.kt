package app.logger.api

import f.d.d.o_2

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
        properties: o_2? = null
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
        properties: o_2? = null,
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
    fun currentProperties(): o_2?

    /**
     * 更新页面参数
     */
    fun updateProperties(page: o_2)

    /**
     * Wraps the loose arguments in an anonymous LoggerPage and delegates to leavePage(LoggerPage),
     * so both overloads share one path.
     */
    fun leavePage(
        pageId: String,
        primaryId: String? = null,
        primaryType: String? = null,
        secondaryId: String? = null,
        secondaryType: String? = null,
        properties: o_2? = null,
    ) {
        // Getters return the captured arguments, which never change after the call.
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
     * Same wrapping as leavePage, delegating to recordPage(LoggerPage).
     */
    fun recordPage(
        pageId: String,
        primaryId: String? = null,
        primaryType: String? = null,
        secondaryId: String? = null,
        secondaryType: String? = null,
        properties: o_2? = null,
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
