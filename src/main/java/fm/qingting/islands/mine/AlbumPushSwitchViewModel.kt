package fm.qingting.islands.mine

import app.common.base.PageListLiveModel
import app.core.AlbumPushSettingAction
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.SearchAlbum

class AlbumPushSwitchViewModel: BaseViewModel() {

    val pushSwitchController = AlbumPushSettingAction(this)

    /**
     * Each load asks the repository for the requested page of the current user's subscribed
     * albums.
     */
    val pageTarget = object : PageListLiveModel<SearchAlbum>() {
        override fun loadListData(page: Int) {
            // Requires a logged-in user; a null userId throws before the request starts.
            launchNet(page, this) { TabRepository.getUserSubscribeAlbum(UserInfo.userId!!, page) }
        }

    }
}
