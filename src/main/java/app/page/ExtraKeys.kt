/*
 * Holds key string constants with no behavior of their own, and each value equals the same-named
 * constant in UmAnalytics, so either object gives the same key.
 */
package app.page

object ExtraKeys {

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
}
