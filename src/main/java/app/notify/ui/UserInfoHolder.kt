/*
 * Process-wide slot for one nullable UserInfoTabMine, null until assigned.
 */
package app.notify.ui

import fm.qingting.islands.net.bean.UserInfoTabMine

object UserInfoHolder {
    var userInfo: UserInfoTabMine? = null
}
