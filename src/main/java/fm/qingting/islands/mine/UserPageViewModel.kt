/*
 * Holds the state behind a user's profile page: the user id, the detail response, the tab list,
 * four paged lists and exposure trackers. loadDetail fetches the page response into pageResponse,
 * whose forever-registered observer adds two tabs when the detail type is 2 and posts
 * podcasterFlag, while userDetailLiveData maps the same response down to its detail. Each list's
 * loadPage fetches one page for userId through launchNetList.
 */
package fm.qingting.islands.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseFragment
import app.base.PageListModel
import app.core.UserFollowAction
import app.core.UserSubscribeAction
import app.mine.ui.AlbumListFragment
import app.mine.ui.UserHistoryFragment
import app.common.mine.ui.UserOverviewFragment
import app.mine.ui.UserPageFragment
import app.exposure.view.TraceItem
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.PushBeanWithProgram
import fm.qingting.islands.net.bean.SearchAlbum
import fm.qingting.islands.net.bean.SearchProgram
import fm.qingting.islands.net.bean.UserDetail
import fm.qingting.islands.net.bean.UserPageResponse
import kotlinx.coroutines.Job

class UserPageViewModel : BaseViewModel() {
    /**
     * Must be assigned before loadDetail, any loadPage, isMyHomepage or the first pageExposure
     * access, since reading an unset lateinit throws.
     */
    lateinit var userId: String
    /**
     * Starts as overview then history; type 2 inserts the program and album tabs between them.
     */
    val tabs = mutableListOf<BaseFragment>(UserOverviewFragment.newInstance(), UserHistoryFragment.create())
    val podcasterFlag = MutableLiveData<Boolean>()
    /**
     * Reads the mapped detail, so it stays false until a response has arrived.
     */
    val isPodcaster
        get() = userDetailLiveData.value?.type == 2

    /* 数据 */
    val pageResponse = MutableLiveData<UserPageResponse>().also {
        it.observeForever { response ->
            if (response != null) {
                // 通过判断 type 来选择是否需要增加 tab
                val type = response.userDetail.type
                // Tabs are only ever added, and the pair is inserted only once.
                if (type == 2 && tabs.none { it is UserPageFragment }) {
                    // Inserting at 1 and then 2 keeps history last: [overview, history] becomes
                    // [overview, programs, albums, history].
                    tabs.add(1, UserPageFragment.newInstance())
                    tabs.add(2, AlbumListFragment.create())
                }
                // postValue delivers on the main thread later, so observers may see the flag after
                // the tab list has already changed.
                podcasterFlag.postValue(response.userDetail.type == 2)
            }
        }
    }

    /**
     * A null response maps to a null detail.
     */
    val userDetailLiveData: LiveData<UserDetail?> = pageResponse.map(UserDetailMapper()::apply)

    /* 收听历史内容列表 */
    val listenHistoryTarget = object : PageListModel<SearchProgram>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.getListenHistoryUserPage(userId, page)
            }
        }
    }

    /* 主播节目内容列表 */
    val podcasterProgramTarget = object : PageListModel<SearchProgram>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.getPodcasterProgramUserPage(userId, page)
            }
        }
    }

    /* 主播合集内容列表 */
    val podcasterAlbumTarget = object : PageListModel<SearchAlbum>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.getPodcasterAlbumUserPage(userId, page)
            }
        }
    }

    /* 推荐分享内容列表 */
    var detailJob: Job? = null
    val pageTargetRecommend = object : PageListModel<PushBeanWithProgram>() {
        override fun loadPage(page: Int) {
            // A page request made while the previous recommend job still runs is dropped, not
            // queued.
            if (isJobRunning(detailJob)) {
                return
            }
            detailJob = launchNetList(page, this) {
                TabRepository.getRecommendListUserPage(userId, page)
            }
        }
    }

    val followHelper = UserFollowAction(this)
    val recommendHelper = UserSubscribeAction(this)

    /* 埋点 */
    val pageExposure by lazy {
        // Built on first access, so the trace name is fixed by whoever owns the page at that
        // moment.
        createExposureStateHelper(true).apply {
            setTraceItem(TraceItem(if (isMyHomepage) "my_homepage" else "others_homepage"))
        }
    }
    val followExposure by lazy {
        createExposureStateHelper(false).apply {
            setTraceItem(TraceItem("follow"))
        }
    }

    fun loadDetail() {
        launchNet(pageResponse) { TabRepository.getUserPageDetail(userId) }
    }

    /**
     * True when the shown user is the logged-in one.
     */
    val isMyHomepage get() = userId == UserInfo.userId
}
