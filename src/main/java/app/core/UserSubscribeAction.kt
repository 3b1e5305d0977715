package app.core

import app.analytics.UmEventBean
import app.analytics.UmAnalytics
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.SubscribeAlbumEvent
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.AlbumDetailResponse
import fm.qingting.islands.net.bean.ContentProgram
import fm.qingting.islands.net.bean.SearchAlbum

/**
 * 封装"订阅/取消订阅专辑"操作逻辑：请求成功后更新本地状态，并通过 [EventBus] 广播订阅状态变化。
 */
class UserSubscribeAction(
    val viewModel: BaseViewModel
) : AlbumClickListener {

    override fun onSearchAlbumClick(searchAlbum: SearchAlbum?) {
        val albumId = searchAlbum?.collectionId ?: return
        val nextSub = !searchAlbum.is_sub // 提前计算下一次是否订阅（用于局部更新）
        viewModel.launchNet {
            TabRepository.subscribeAlbum(albumId, nextSub)
            searchAlbum.is_sub = nextSub
            postSubscribeEvent(albumId, nextSub)
        }
    }

    override fun onAlbumClick(contentCollection: AlbumDetailResponse?, umEventBean: UmEventBean?) {
        if (contentCollection == null) return
        umEventBean?.let { UmAnalytics.uploadEvent(it) }
        val nextSub = !contentCollection.isSub
        viewModel.launchNet {
            val albumId = contentCollection.contentCollection.collection_id
            TabRepository.subscribeAlbum(albumId, nextSub)
            // 请求成功后局部更新订阅状态和订阅数
            contentCollection.isSub = nextSub
            contentCollection.SubNum = contentCollection.SubNum + if (nextSub) 1 else -1
            postSubscribeEvent(albumId, nextSub)
        }
    }

    /**
     * 订阅节目所属的专辑
     */
    override fun onProgramClickWithEvent(contentProgram: ContentProgram?, umEventBean: UmEventBean?) {
        if (contentProgram == null) return
        umEventBean?.let { UmAnalytics.uploadEvent(it) }
        val nextSub = !contentProgram.is_sub
        viewModel.launchNet {
            val albumId = contentProgram.collection_id
            TabRepository.subscribeAlbum(albumId, nextSub)
            contentProgram.is_sub = nextSub
            postSubscribeEvent(albumId, nextSub)
        }
    }

    private fun postSubscribeEvent(albumId: String, pendingBool: Boolean) {
        EventBus.post(SubscribeAlbumEvent(albumId, pendingBool))
    }
}
