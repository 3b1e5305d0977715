package app.analytics

/**
 * Um事件模型
 */
data class UmEventBean(
        val eventId: String,
        val page_id: String,
        val action_primary_type: String? = null,
        val action_primary_id: String? = null,
        val action_secondary_type: String? = null,
        val action_secondary_id: String? = null,
        val pos: String? = null
)
