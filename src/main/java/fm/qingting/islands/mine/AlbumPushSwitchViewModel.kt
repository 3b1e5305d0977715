/*
 * View model for the album push screen. It holds a push-setting action bound to itself and a paged
 * list whose pages are loaded as the current user's subscribed albums.
 */
package fm.qingting.islands.mine

import app.base.PageListModel
import app.core.AlbumPushSettingAction
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.SearchAlbum

class AlbumPushSwitchViewModel: BaseViewModel() {

    val pushSwitchController = AlbumPushSettingAction(this)

    val pageTarget = object : PageListModel<SearchAlbum>() {
        override fun loadPage(page: Int) {
            // The non-null assertion on UserInfo.userId throws if no user id is set when a page is
            // requested.
            launchNetList(page, this) { TabRepository.getUserSubscribeAlbum(UserInfo.userId!!, page) }
        }

    }
}
