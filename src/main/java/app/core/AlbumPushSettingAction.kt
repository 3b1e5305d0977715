package app.core

import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.bean.AlbumPushSettingRequest
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.SearchAlbum

/**
 * 封装"专辑更新推送开关"操作逻辑。
 */
class AlbumPushSettingAction(val viewModel: BaseViewModel) {

    /**
     * 切换专辑的推送开关：1 为开启，2 为关闭；请求成功后更新本地状态并播放开关动画
     */
    fun onClickBtn(searchAlbum: SearchAlbum?) {
        val albumId = searchAlbum?.collectionId ?: return
        val next = if (searchAlbum.isPushOpen) 2 else 1
        viewModel.launchNet {
            TabRepository.switchAlbumPushSetting(AlbumPushSettingRequest(albumId, next))
            searchAlbum.pushSwitchAnim = true
            searchAlbum.is_push_notify = next
        }
    }
}
