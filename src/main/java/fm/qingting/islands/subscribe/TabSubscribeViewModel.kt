/*
 * Holds the state for a two-tab subscription screen: the selected tab, paged lists of subscribed
 * programs and recommendation pushes, recently played albums, and newcomer recommendation data
 * that is loaded only once. The first page of each pager also starts side work. Program page 1
 * reloads recent albums. Recommend page 1 posts false to SubscribeEventBus and sends a read-time
 * request. Refresh flags are set in finally blocks, so they fire whether the request succeeds or
 * throws.
 */
package fm.qingting.islands.subscribe

import androidx.lifecycle.LiveData
import app.update.SubscribeEventBus
import app.exposure.view.TraceItem
import app.base.PageListModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.NewerRecommendConfigBean
import fm.qingting.islands.net.bean.NewerRecommendUserTipBean
import fm.qingting.islands.net.bean.PushBeanWithProgram
import fm.qingting.islands.net.bean.SearchAlbum
import fm.qingting.islands.net.bean.SearchProgram

class TabSubscribeViewModel : BaseViewModel() {

    val tabIndex = MutableLiveData(0)
    /**
     * Both flags are derived from tabIndex, so any index other than 0 or 1 leaves both false.
     */
    val firstTabSelected: LiveData<Boolean> = tabIndex.map { it == 0 }
    val secondTabSelected: LiveData<Boolean> = tabIndex.map { it == 1 }

    val recentlyAlbums = MutableLiveData<List<SearchAlbum>>()
    // 新用户个性化推荐的订阅配置
    val newerRecommendConfig = MutableLiveData<NewerRecommendConfigBean>()
    // 新用户个性化推荐的用户提示
    val newerUserRecommendTips = MutableLiveData<List<NewerRecommendUserTipBean>>()

    val subscribeList = createExposureStateHelper(true)
            .apply { setTraceItem(TraceItem("subscribe")) }
    val programList = createExposureStateHelper(true)
            .apply { setTraceItem(TraceItem("program")) }
    val amwayChannelList = createExposureStateHelper(true)
            .apply { setTraceItem(TraceItem("amway_channel")) }

    val programRefreshing = MutableLiveData<Boolean>()
    val recommendRefreshing = MutableLiveData<Boolean>()

    val programPager = object : PageListModel<SearchProgram>() {
        override fun loadPage(page: Int) {
            launchNetList(page = page, pageTarget = this) {
                try {
                    // Recent albums load through their own launchNet, separately from this page
                    // request.
                    if (page == 1) loadRecentlyAlbums()
                    TabRepository.getSubscribeProgramList(page)
                } finally {
                    // Runs even when the request throws, so page 1 always sets the flag to true.
                    // Nothing in this class sets it back to false.
                    if (page == 1) programRefreshing.setValue(true)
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
                            // The read-time call runs in a separate launchNet, and the page result
                            // is returned without waiting for it.
                            launchNet {
                                TabRepository.updateMsgReadTimeRequest(7)
                            }
                        }
                    }
                } finally {
                    if (page == 1) recommendRefreshing.setValue(true)
                }
            }
        }
    }


    fun checkUnReadRecommend() {

        launchNet {
            // A null result posts nothing, so the bus keeps whatever value it last had.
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
        if (newerRecommendConfig.value != null) {
            return
        }

        launchNet(newerRecommendConfig) {
            TabRepository.loadNewerRecommendConfigSubscribe()
        }
    }

    fun prepareNewerUserRecommendTip() {
        // Once tips have arrived, later calls return without issuing another request.
        if (newerUserRecommendTips.value != null) {
            return
        }

        launchNet(newerUserRecommendTips) {
            TabRepository.prepareNewerUserRecommendTip()
        }
    }
}
