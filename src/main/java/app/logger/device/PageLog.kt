/*
 * Holds one page's identifiers and optional properties, and flattens them into a Gson parameter
 * object for page logs.
 */
package app.logger.device

import app.logger.params.addPropertyIfAbsent
import app.logger.params.mergeIfAbsent
import com.google.gson.JsonObject

class PageLog(
    // 页面Id
    val pageId: String,
    // 唯一资源id
    val primaryId: String? = null,
    // 唯一资源类型
    val primaryType: String? = null,
    // 唯一功能入口id
    val secondaryId: String? = null,
    // 唯一功能入口类型
    val secondaryType: String? = null,
    // 页面属性
    val properties: JsonObject? = null,
) {
    /**
     * Adds pageId and the four IDs under snake_case keys, then passes the properties to
     * mergeIfAbsent. The ID keys are therefore written before any property is merged.
     */
    fun toParams(): JsonObject {
        val params = JsonObject()
        params.addPropertyIfAbsent("page_id", pageId)
        params.addPropertyIfAbsent("primary_id", primaryId)
        params.addPropertyIfAbsent("primary_type", primaryType)
        params.addPropertyIfAbsent("secondary_id", secondaryId)
        params.addPropertyIfAbsent("secondary_type", secondaryType)
        properties?.let {
            params.mergeIfAbsent(it)
        }
        return params
    }
}
