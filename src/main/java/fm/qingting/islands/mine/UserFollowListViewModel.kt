/*
 * Holds the paging model for one user's follow list; each page request fetches
 * TabRepository.getUserFollowList for the stored userId through launchNetList.
 */
package fm.qingting.islands.mine

import app.base.PageListModel
import app.core.UserFollowAction
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.SearchUser

class UserFollowListViewModel : BaseViewModel() {
    /**
     * Must be assigned before loadPage runs; otherwise the lateinit read throws.
     */
    lateinit var userId: String
    val pageController = UserFollowAction(this)
    private val pageTarget = object : PageListModel<SearchUser>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) { TabRepository.getUserFollowList(userId, page) }
        }

    }

    fun getPageTarget(): PageListModel<SearchUser> = pageTarget
}
