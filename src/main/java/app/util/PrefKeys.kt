/*
 * Collects the string keys for stored preferences in one object, each prefixed SP_, so every
 * feature reads and writes the same spelling.
 */
package app.util

/**
 * Changing a value here means entries saved under the old string are no longer found. Two
 * constants with the same value would share one stored entry.
 */
object PrefKeys {

    //随机更新的UUID
    const val UUID_NEW_RANDOM_KEY = "SP_UUID_NEW_RANDOM"

    //收听列表（收听列表）
    const val PLAY_LIST_IDS_KEY = "SP_PLAY_LIST_IDS"

    //离线引导弹窗
    const val SHOW_SPLASH_DIALOG_KEY = "SP_SHOW_SPLASH_DIALOG"

    //记录倍速
    const val CURR_PLAY_SPEED_KEY = "SP_CURR_PLAY_SPEED"
    //记录登录时是否点击同意
    const val CHECKED_LOGIN_CHECKBOX_KEY = "SP_CHECKED_LOGIN_CHECKBOX"

    //节目点赞引导是否显示过
    const val SHOWED_PROGRAM_LIKE_GUIDE_KEY = "SP_SHOWED_PROGRAM_LIKE_GUIDE"

    //播放器分享引导是否显示过
    const val SHOWED_PLAYER_SHARE_GUIDE_KEY = "SP_SHOWED_PLAYER_SHARE_GUIDE"

    //播放器设置引导是否显示过
    const val SHOWED_PLAYER_SETTING_GUIDE_KEY = "SP_SHOWED_PLAYER_SETTING_GUIDE"

    //单条添加到播放列表引导是否显示过
    const val SHOWED_ADD_TO_PLAY_LIST_GUIDE_KEY = "SP_SHOWED_ADD_TO_PLAY_LIST_GUIDE"

    //播放列表拖拽引导是否显示过
    const val SHOWED_DRAG_MOVE_ITEM_GUIDE_KEY = "SP_SHOWED_DRAG_MOVE_ITEM_GUIDE"

    //节目tab筛选输入列表ID
    const val PROGRAM_TABS_LIST_IDS_KEY = "SP_PROGRAM_TABS_LIST_IDS"

    //节目Tabs引导
    const val PROGRAM_TABS_GUIDE_SHOWED_KEY = "SP_PROGRAM_TABS_GUIDE_SHOWED"

    //首页欢迎条是否显示过
    const val SHOWED_WELCOME_BANNER_TEXT_KEY = "SP_SHOWED_WELCOME_BANNER_TEXT"

    //首次看看引导页是否显示过
    const val SHOWED_WELCOME_ACTIVITY_KEY = "SP_SHOWED_WELCOME_ACTIVITY"

    //有新内容条目引导页是否显示过
    const val SHOWED_FEED_NEWER_HEADER_KEY = "SP_SHOWED_FEED_NEWER_HEADER"

    //首次显示有新内容条目的时间
    const val FIRST_SHOW_TIME_FEED_NEWER_HEADER_KEY = "SP_FIRST_SHOW_TIME_FEED_NEWER_HEADER"

    //批量添加到播放队列ItemType
    const val ADD_ALL_TO_PLAYLIST_CLICK_KEY = "SP_ADD_ALL_TO_PLAYLIST_CLICK"

    //apk下载Id信息
    const val APK_DOWNLOADID_KEY = "SP_APK_DOWNLOADID"

    //更新弹窗本地记录的最后一个更新版本号
    const val UPDATE_DIALOG_SHOW_LAST_VERSION_KEY = "SP_UPDATE_DIALOG_SHOW_LAST_VERSION"

    //更新弹窗最后一次展示的时间
    const val UPDATE_DIALOG_SHOW_LAST_TIME_KEY = "SP_UPDATE_DIALOG_SHOW_LAST_TIME"
}
