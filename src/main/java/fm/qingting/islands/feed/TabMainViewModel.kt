/*
 * Backs the main feed tab. Refresh and load-more requests call TabRepository inside launchNet, and
 * buildFeedItems flattens the raw pages into typed rows for feedItems or moreFeedItems. A refresh
 * may first start the newcomer recommendation request and waits for it before building rows.
 * buildFeedItems also sends the first page's timeline text to message and banner data to
 * welcomeBanner and bannerImg. It stores the last raw page, whose timestamp loadMoreFeed needs, so
 * load-more only works after a page has been built.
 */
package fm.qingting.islands.feed

import app.core.CommentLikeAction
import app.core.UserFollowAction
import app.exposure.view.TraceItem
import app.util.SharedPrefs
import androidx.lifecycle.MutableLiveData
import fm.qingting.base.net.QTException
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.bean.ItemTypeEntity
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.BannerImgBean
import fm.qingting.islands.net.bean.MainFeedListBean
import fm.qingting.islands.net.bean.MainFeedSubBean
import fm.qingting.islands.net.bean.NewerRecommendConfigBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

class TabMainViewModel : BaseViewModel() {

  val feedItems = MutableLiveData<List<ItemTypeEntity<Any>>>()
  val moreFeedItems = MutableLiveData<List<ItemTypeEntity<Any>>>()
  val welcomeBanner = MutableLiveData<MainFeedSubBean>()
  val bannerImg = MutableLiveData<BannerImgBean>()
  var message = MutableLiveData<String>()
  val newerRecommendConfig = MutableLiveData<NewerRecommendConfigBean?>()

  val feedListener = UserFollowAction(this)
  val feedEventHandler = CommentLikeAction(this)

  /**
   * Last raw page built; its timestamp is the cursor for the next load-more. It is null until a
   * page is built.
   */
  var lastFeedListBean: MainFeedListBean? = null

  val homeTab = createExposureStateHelper(true).also { it.setTraceItem(TraceItem("home")) }
  val greetingsTab = createExposureStateHelper(false).also { it.setTraceItem(TraceItem("greetings")) }
  val greetingsSubTab = createExposureStateHelper(false).also { it.setTraceItem(TraceItem("greetings")) }

  // 储存首页刷新Job
  var refreshJob: Job? = null

  // 欢迎条幅文案
  private val welcomeText = "欢迎登岛"
  /**
   * In-memory flag: once the welcome text is applied, every later banner in this ViewModel gets it
   * too.
   */
  private var welcomeBannerShown = false

  val firstShowTime : Long
    get() = SharedPrefs.get(GlobalInfo.application, "SP_FIRST_SHOW_TIME_FEED_NEWER_HEADER", -1L)

  fun markFeedNewerHeaderShown() {
    SharedPrefs.put(GlobalInfo.application, "SP_SHOWED_FEED_NEWER_HEADER", true)
  }

  fun shouldShowNewerHeader() : Boolean{
    val firstTime = firstShowTime
    // 86400000 ms is 24 hours: if the header was first shown at T, a check at T+23h returns true
    // and one at T+25h returns false.
    return firstTime == -1L || System.currentTimeMillis() - firstTime < 86400000L
  }

  fun loadMoreFeed() {
    // 如果这里是空的, 说明走到加载更多的时候首屏feed还没有加载完毕
    launchNet(moreFeedItems) {
      val feedListBean = lastFeedListBean ?: throw QTException("缺少首页feed尾部数据")
      val listData = TabRepository.loadMoreMainFeedData(feedListBean.timestamp)
      buildFeedItems(false, listData)
    }
  }

  fun loadNewerRecommendConfig(): Job =
    launchNet(newerRecommendConfig) {
      TabRepository.loadNewerRecommendConfigFeed()?.apply {
        showClose = true
      }
    }

  fun refreshFeed() {
    // A call made while a refresh is still running is dropped, not queued.
    if (isJobRunning(refreshJob)) return
    refreshJob = launchNet(feedItems) {
      try {
        val showedHeader = SharedPrefs.get(GlobalInfo.application, "SP_SHOWED_FEED_NEWER_HEADER", false)
        var awaitable: Deferred<*>? = null

        // 如果还没有显示过则加载header
        if (!showedHeader) {
          if (shouldShowNewerHeader()) {
            // The config request starts before the feed request so both run at once; it is only
            // awaited when launchNet's Job is a Deferred.
            awaitable = loadNewerRecommendConfig() as? Deferred<*>
          } else {
            // Past the 24-hour window the header is marked shown, so later refreshes skip this
            // check.
            markFeedNewerHeaderShown()
          }
        }
        val listData = TabRepository.refreshMainFeedData()

        // 等newerRecommendConfig拿到结果了再处理feed
        awaitable?.await()
        buildFeedItems(true, listData)
      } finally {
        // Runs in finally so loadLottieDone is set even when the refresh throws.
        loadLottieDone.setValue(true)
      }
    }
  }

  private fun buildFeedItems(isFirstPage: Boolean, feedRawData: List<MainFeedListBean>?): List<ItemTypeEntity<Any>>? {
    if (feedRawData == null) return null
    val listData = arrayListOf<ItemTypeEntity<Any>>()
    // Load-more pages put a date row before every feed group. The first page sends its first
    // group's date to message instead and adds date rows only for later groups.
    var containFirst = !isFirstPage
    // 标记第一页的第一条feed
    var isFirstItem = true
    feedRawData.forEach { feedListBean ->
      when (feedListBean.type) {
        "feed" -> {
          // 加载更多或者刷新第二页以后传入的数据必须要添加时间栏
          if (containFirst) {
            if (!feedListBean.date.isNullOrBlank()) {
              // Row type codes: 1 is a date row, 2 a content_feed item, 3 a content_recommend
              // item. Other display types are skipped.
              listData.add(ItemTypeEntity(1, feedListBean.date!!))
            }
          }
          // 第一次返回的timeLine
          else {
            message.setValue(feedListBean.date)
            containFirst = true
          }

          if (feedListBean.list.isEmpty()) {
            try {
              // An empty group drops the last row, which is the date row just added when there was
              // one. If the list is empty, the thrown exception is ignored.
              listData.removeLast()
            } catch (_: Exception) {
            }
          } else {
            feedListBean.list.forEach {
              when (it.displayType) {
                "content_feed" -> {
                  listData.add(ItemTypeEntity(2, it))
                  if (isFirstPage && isFirstItem){
                    // Only the first content_feed item of a refreshed page is flagged.
                    it.isFeedFirstProgram = true
                    isFirstItem = false
                  }
                }
                "content_recommend" -> listData.add(ItemTypeEntity(3, it))
              }
            }
          }
        }
        "banner" -> {
          // 一般情况下返回数据应该有两个数据对象，一个banner图，一个欢迎条幅
          feedListBean.list.takeIf { it.isNotEmpty() }?.firstOrNull()?.let {
            // 第一次打开App时显示欢迎横幅文案
            val showedText = SharedPrefs.get(GlobalInfo.application, "SP_SHOWED_WELCOME_BANNER_TEXT", false)
            if (!welcomeBannerShown) {
              // The first banner gets the welcome text only when neither the welcome-shown
              // preference nor the login-checkbox preference is set.
              if (!showedText && !SharedPrefs.get(GlobalInfo.application, "SP_CHECKED_LOGIN_CHECKBOX", false)) {
                it.content = welcomeText
                welcomeBannerShown = true
              }
            } else {
              it.content = welcomeText
              welcomeBannerShown = true
            }
            // When the text was already shown, post the banner without rewriting the preference.
            if (showedText) {
              welcomeBanner.setValue(it)
              return@let
            }

            SharedPrefs.put(GlobalInfo.application, "SP_SHOWED_WELCOME_BANNER_TEXT", true)
            welcomeBanner.setValue(it)
          }

          // This is a plain let, so bannerImg receives null when there is no image.
          feedListBean.list_img?.takeIf { it.isNotEmpty() }?.firstOrNull().let {
            bannerImg.setValue(it)
          }
        }
      }
    }

    // An empty input leaves null here, and the next loadMoreFeed then throws.
    lastFeedListBean = feedRawData.lastOrNull()
    return listData
  }

}
