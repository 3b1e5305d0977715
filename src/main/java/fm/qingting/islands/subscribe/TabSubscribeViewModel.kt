package fm.qingting.islands.subscribe

import androidx.lifecycle.LiveData
import app.update.SubscribeEventBus
import app.exposure.view.TraceItem
import app.base.PageListModel
import b.s.g0
import b.s.o0
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.NewerRecommendConfigBean
import fm.qingting.islands.net.bean.NewerRecommendUserTipBean
import fm.qingting.islands.net.bean.PushBeanWithProgram
import fm.qingting.islands.net.bean.SearchAlbum
import fm.qingting.islands.net.bean.SearchProgram

class TabSubscribeViewModel : BaseViewModel() {

    val tabIndex = g0(0)
    val firstTabSelected: LiveData<Boolean> = o0.b(tabIndex) { it == 0 }
    val secondTabSelected: LiveData<Boolean> = o0.b(tabIndex) { it == 1 }

    val recentlyAlbums = g0<List<SearchAlbum>>()
    // 新用户个性化推荐的订阅配置
    val newerRecommendConfig = g0<NewerRecommendConfigBean>()
    // 新用户个性化推荐的用户提示
    val newerUserRecommendTips = g0<List<NewerRecommendUserTipBean>>()

    val subscribeList = createExposureStateHelper(true)
            .apply { setTraceItem(TraceItem("subscribe")) }
    val programList = createExposureStateHelper(true)
            .apply { setTraceItem(TraceItem("program")) }
    val amwayChannelList = createExposureStateHelper(true)
            .apply { setTraceItem(TraceItem("amway_channel")) }

    val programRefreshing = g0<Boolean>()
    val recommendRefreshing = g0<Boolean>()

    val programPager = object : PageListModel<SearchProgram>() {
        override fun loadPage(page: Int) {
            launchNetList(page = page, pageTarget = this) {
                try {
                    if (page == 1) loadRecentlyAlbums()
                    TabRepository.getSubscribeProgramList(page)
                } finally {
                    if (page == 1) programRefreshing.q(true)
                }
            }
        }
    }

    val recommendPager = object : PageListModel<PushBeanWithProgram>() {
        override fun loadPage(page: Int) {
            launchNetList(page = page, pageTarget = this) {
                try {
                    TabRepository.getSubscribeRecommendList(page).also {
                        if (page == 1) {
                            SubscribeEventBus.get().postValue(false)
                            launchNet {
                                TabRepository.updateMsgReadTimeRequest(7)
                            }
                        }
                    }
                } finally {
                    if (page == 1) recommendRefreshing.q(true)
                }
            }
        }
    }


    fun checkUnReadRecommend() {

        launchNet {
            TabRepository.checkUnReadRecommend()?.let { it ->
                SubscribeEventBus.get().postValue(it.hasMessage)
            }
        }

    }

    fun loadRecentlyAlbums() {
        launchNet(recentlyAlbums) {
            TabRepository.loadRecentlyAlbums()
        }
    }

    fun prepareNewerProgramConfigInfo() {

        // 之前加载过就无需再加载了
        if (newerRecommendConfig.f() != null) {
            return
        }

        launchNet(newerRecommendConfig) {
            TabRepository.loadNewerRecommendConfigSubscribe()
        }
    }

    fun prepareNewerUserRecommendTip() {
        if (newerUserRecommendTips.f() != null) {
            return
        }

        launchNet(newerUserRecommendTips) {
            TabRepository.prepareNewerUserRecommendTip()
        }
    }
}
