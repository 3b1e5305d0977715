/*
 * Describes a page for page logging: only pageId has to be supplied, and every other field
 * defaults to null.
 */
package app.logger.api

import app.logger.device.PageLog
import com.google.gson.JsonObject

/**
 * 页面数据
 */
interface LoggerPage {
    /**
     * 页面ID
     */
    val pageId: String
    val primaryId: String?
        get() = null
    val primaryType: String?
        get() = null
    val secondaryId: String?
        get() = null
    val secondaryType: String?
        get() = null

    /**
     * 页面属性
     */
    val properties: JsonObject?
        get() = null

    /**
     * 日志名称，默认为实现类的类名
     */
    val loggerName: String
        get() = javaClass.name

    /**
     * Copies the four IDs and the properties together with pageId; loggerName is not carried into
     * the PageLog.
     */
    fun toPageLog(): PageLog {
        return PageLog(pageId, primaryId, primaryType, secondaryId, secondaryType, properties)
    }
}
