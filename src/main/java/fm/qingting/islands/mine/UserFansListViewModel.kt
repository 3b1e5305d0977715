/*
 * Loads a user's fans page by page for the fan list screen. When the first fan on a loaded page is
 * flagged new, it reports the new fans as read. userId must be set before any page loads.
 */
package fm.qingting.islands.mine

import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.NewFansHadReadEvent
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.SearchUser
import app.base.PageListModel
import app.core.UserFollowAction

class UserFansListViewModel : BaseViewModel() {


    lateinit var userId: String

    val pageTarget = UserFollowAction(this)

    val listLoader: PageListModel<SearchUser> = object : PageListModel<SearchUser>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.getUserFansList(userId, page)?.apply {
                    // Only the first entry's is_new_fans is checked; a null or empty list skips
                    // the report.
                    if (list?.firstOrNull()?.is_new_fans == true) {
                        uploadNewFansHadRead()
                    }
                }
            }
        }
    }

    fun uploadNewFansHadRead() {
        launchNet {
            TabRepository.updateMsgReadTimeRequest(6)
            // Reached only after updateMsgReadTimeRequest returns without throwing.
            EventBus.post(NewFansHadReadEvent())
        }
    }


}
