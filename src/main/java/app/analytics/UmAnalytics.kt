/*
 * Sends analytics events to the Umeng MobclickAgent SDK. The application must first be stored with
 * setApplicationValue. uploadEvent then unpacks a UmEventBean, and trackEvent turns its non-null
 * fields into an ordered string map. sendEventMap passes that map and the event id to
 * MobclickAgent.onEventObject. The page and key constants give shared string values for page ids
 * and event fields.
 */
package app.analytics

import android.app.Application
import android.util.Log
import com.umeng.analytics.MobclickAgent

/**
 * 友盟统计
 *
 */
object UmAnalytics {

    const val TAG = "UMAgentUtils"

    /**
     * This is lateinit, so reading it before setApplicationValue throws
     * UninitializedPropertyAccessException, and the first uploadEvent call then fails.
     */
    lateinit var application: Application

    /**
     * These are page id values for page_id, and most of them equal the type names in
     * PageRegistry.Page.
     */
    const val PAGE_HOME = "Home"
    const val PAGE_CLASS = "Class"
    const val PAGE_SUBSCRIBE = "Subscribe"
    const val PAGE_MY = "My"
    const val PAGE_LOGIN = "Login"
    const val PAGE_SEARCH = "Search"
    const val PAGE_PLAYER = "Player"
    const val PAGE_ALBUM = "Album"
    const val PAGE_PROGRAM = "Program"
    const val PAGE_COMMENT = "Comment"
    const val PAGE_MY_HOMEPAGE = "MyHomepage"
    const val PAGE_OTHERS_HOMEPAGE = "OthersHomepage"
    const val PAGE_NOTICE_BAR_PLAYER = "NoticeBarPlayer"

    /**
     * These are field key names, and each holds the same string as the same-named constant in
     * ExtraKeys.
     */
    const val PROGRAM_ID = "program_id"

    /**
     * 用户ID
     */
    const val USER_ID = "user_id"

    /**
     * 专辑栏目ID
     */
    const val ALBUM_CLASS_ID = "album_class_id"

    /**
     * 专辑ID
     */
    const val ALBUM_ID = "album_id"

    /**
     * 来源类型
     */
    const val SOURCE_TYPE = "source_type"

    /**
     * 登录方式
     */
    const val LOGIN_TYPE = "login_type"

    /**
     * 页面的channel
     */
    const val PAGE_CHANNEL = "page_channel"

    /**
     * 关注的类型
     */
    const val FOLLOW_TYPE = "follow_type"

    const val NOTICE_TYPE = "notice_type"

    /**
     * 从属于哪个页面
     */
    const val BELONG_PAGE = "belong_page"


    /**
     * Must be called during initialization, before any event is sent.
     * @param application application
     */
    fun setApplicationValue(application: Application) {
        UmAnalytics.application = application
    }

    /**
     * Track Event
     * @param eventId event id
     * @param page_id current page id
     * @param action_primary_type primary type
     * @param action_primary_id primary ID
     * @param action_secondary_type secondary type
     * @param action_secondary_id secondary ID
     * @param pos position
     */
    private fun trackEvent(eventId: String, page_id: String, action_primary_type: String? = null, action_primary_id: String? = null, action_secondary_type: String? = null, action_secondary_id: String? = null, pos: String? = null) {
        // LinkedHashMap keeps insertion order, so page_id always comes first and the other fields
        // follow in parameter order. Null arguments are skipped, not stored: page_id "Home" with
        // only pos "3" yields {page_id=Home, pos=3}.
        val valueMap = LinkedHashMap<String, String>()
        valueMap["page_id"] = page_id
        if (action_primary_type != null) valueMap["action_primary_type"] = action_primary_type
        if (action_primary_id != null) valueMap["action_primary_id"] = action_primary_id
        if (action_secondary_type != null) valueMap["action_secondary_type"] = action_secondary_type
        if (action_secondary_id != null) valueMap["action_secondary_id"] = action_secondary_id
        if (pos != null) valueMap["pos"] = pos

        sendEventMap(eventId, valueMap)
    }

    /**
     * Track event map
     */
    private fun sendEventMap(eventId: String, valueMap: Map<String, Any>) {
        // The stored application is the context here, so setApplicationValue must already have
        // run.
        MobclickAgent.onEventObject(application, eventId, valueMap)
    }

    fun uploadEvent(umEventBean: UmEventBean) {
        val primary = umEventBean.action_primary_type
        val primaryId = umEventBean.action_primary_id
        val secondary = umEventBean.action_secondary_type
        val secondaryId = umEventBean.action_secondary_id
        val pos = umEventBean.pos
        trackEvent(umEventBean.eventId, umEventBean.page_id, primary, primaryId, secondary, secondaryId, pos)
        // The log is written after sending and uses the data class toString, which shows every
        // field, including nulls.
        Log.i(TAG, "uploadEvent: event = $umEventBean")
    }
}
