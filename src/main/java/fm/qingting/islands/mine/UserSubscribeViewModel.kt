/*
 * Holds the user id and a paged album list. Its loadPage fetches that user's subscribed albums for
 * each page through TabRepository, so userId must be assigned before any load.
 */
package fm.qingting.islands.mine

import app.base.PageListModel
import app.core.UserSubscribeAction
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.SearchAlbum

class UserSubscribeViewModel : BaseViewModel() {
    lateinit var userId: String

    val pageTarget = object : PageListModel<SearchAlbum>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.getUserSubscribeAlbum(userId, page)
            }
        }
    }

    val loadHelper = UserSubscribeAction(this)

    /**
     * Compares the user id against the logged-in user's id.
     */
    fun isCurrentUser() = userId == UserInfo.userId
}
