/*
 * Callbacks for clicks on a user from a user page, a feed subscription or search results; only the
 * first also takes an analytics event.
 */
package app.core

import app.analytics.UmEventBean
import fm.qingting.islands.net.bean.MainFeedSubBean
import fm.qingting.islands.net.bean.SearchUser
import fm.qingting.islands.net.bean.UserPageResponse

interface UserActionListener {
    fun onUserPageClick(searchUser: UserPageResponse?, umEventBean: UmEventBean? = null)

    fun onFeedSubClick(searchUser: MainFeedSubBean?)

    fun onSearchUserClick(searchUser: SearchUser?)
}
