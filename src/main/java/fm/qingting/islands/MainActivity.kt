/*
 * Hosts the main screen: a pager of four tab fragments supplied by MainActivityViewModel, a bottom
 * tab bar, and links from player, user and version LiveData to side effects. onCreate binds the
 * layout, builds the pager and tabs, starts the observers, restores the play speed and routes any
 * pending push extra. After the first post it may turn clipboard text into such an extra. Every
 * tab change goes through switchTab, which updates the tab icons, the pager position, the status
 * bar style and the tab remembered in the view model. Observers added through observeUntilDestroy
 * are removed in onDestroy; the four nested observer objects are registered forever and never
 * removed here.
 */
package fm.qingting.islands

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.base.BaseActivity
import app.base.BaseFragment
import app.core.GlobalConfig
import app.databinding.ActivityMainBinding
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import app.page.PageRegistry
import app.player.PlayerManager
import app.push.PushExtraHolder
import app.push.PushRouter
import app.push2.PushTokenManager
import app.trace.view.TraceViewHelper
import app.update.UserEventBus
import app.module.core.update.VersionDownloader
import app.update.VersionManager
import app.util.ClipboardUtils
import app.util.SharedPrefs
import fm.qingting.base.database.UserData
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.player.NotificationPlayer
import fm.qingting.islands.player.PlayerService
import g.a.e.playtimer.PlayerTimer

class MainActivity : BaseActivity() {
    init {
        // Runs during construction, before any lifecycle callback of the base class.
        statusBarPending = true
    }

    /**
     * Created lazily from the shared factory and kept in this activity's viewModelStore, so its
     * fragment list and remembered tab (listener) belong to that store rather than to one view
     * instance.
     */
    private val viewModel: MainActivityViewModel by run {
        val factory = ViewModelFactoryProvider.sharedFactory
        LazyViewModel(MainActivityViewModel::class, { viewModelStore }, { this@MainActivity }, { factory })
    }
    lateinit var binding: ActivityMainBinding

    /**
     * Day status bar fallback used when the current page is not a BaseFragment; fallbackChecked
     * plays the same role for night mode.
     */
    var defaultChecked = false
        private set
    val fallbackChecked = true
    /**
     * Null until initView's first switchTab, so that first call always goes through changeTab.
     */
    private var currentTab: Tab? = null

    /**
     * Routes a pending push extra once and then clears it, so the second call after the posted
     * clipboard check does not route it again.
     */
    private fun handleUmengExtra() {
        val umengExtra = PushExtraHolder
        umengExtra.extra?.let {
            PushRouter.route(this, it)
            umengExtra.extra = null
        }
    }

    private fun restorePlaySpeed() {
        GlobalConfig.fetchAppGlobalConfig()

        // Uses 1f when no speed was saved; SpeedObserver, registered just before in onCreate,
        // passes the value to the player.
        val value = SharedPrefs.prefs.getFloat("SP_CURR_PLAY_SPEED",1f)
        PlayerManager.playerSpeedLd.value = value
    }

    private fun observeData() {
        //版本更新
        VersionManager.versionResult.observe(this) {
            it?.also {
                VersionManager.showUpdateDialog(this@MainActivity, it, false)
            }
        }
        //用户信息变化
        UserInfo.userLD.observeForever(UserDataObserver)
        //速度
        PlayerManager.playerSpeedLd.observeForever(SpeedObserver)
        //定时设置
        PlayerManager.volumeLd.observeForever(StateObserver)
        //播放时长
        PlayerTimer.liveData.observeForever(PlayerStateObserver)
        //图片更新
        PlayerManager.coverLd.observeUntilDestroy {
            showPlayerNotification()
        }
        PlayerManager.currentProgramLd.observeUntilDestroy {
            if (it != null) {
                showPlayerNotification()
            } else {
                PlayerService.stopService()
            }
        }
        //播放状态更新
        PlayerManager.playStateLd.observeUntilDestroy {
            showPlayerNotification()
            val downloader = VersionDownloader

            if (downloader.isAutoDownloadEnabled()) {
                // A null playingFlag leaves the download as it is.
                if (it.playingFlag == true) {
                    downloader.resumeDownload()
                } else if (it.playingFlag == false) {
                    downloader.pauseDownload()
                }
            }
        }
        val downloader = VersionDownloader
        // Starts the download once at creation only when the auto-download flag is off, the state
        // is not true (null counts as not true) and no cached copy exists.
        if (!downloader.isAutoDownloadEnabled()) {
            if (downloader.downloadState().value != true) {
                if (!downloader.isCached)
                    downloader.startDownload()
            }
        }
    }

    // Observers that reach this activity; onDestroy removes them, so a new instance adds its own.
    private val removeObservers = ArrayList<() -> Unit>()

    /**
     * These observers capture the activity, so each one records a remover; without it a destroyed
     * activity would keep receiving updates.
     */
    private fun <T> LiveData<T>.observeUntilDestroy(observer: Observer<T>) {
        observeForever(observer)
        removeObservers.add { removeObserver(observer) }
    }

    override fun onDestroy() {
        // Removers run before the base class tears down.
        removeObservers.forEach { it() }
        super.onDestroy()
    }

    private fun showPlayerNotification() {
        // Nothing is posted unless the service is playing; the fixed id makes each call replace
        // the previous player notification.
        if (PlayerService.isPlaying()) {
            val notification = NotificationPlayer.buildNotification(this)
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (NotificationPlayer.needNotice && manager != null) {
                manager.notify(R.id.notification_id_player, notification)
            }
        }
    }

    private fun initView() {
        // 用ViewModel中的fragments创建FragmentPagerAdapter
        binding.container.offscreenPageLimit = viewModel.fragments.size
        // With this behavior only the visible fragment reaches the resumed state.
        binding.container.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = viewModel.fragments[position]
            override fun getCount(): Int = viewModel.fragments.size
        }

        // Restores the tab remembered in the view model, or the main tab when none is stored.
        switchTab(viewModel.listener ?: Tab.TAB_MAIN)

        val ids = listOf(R.id.tab_main, R.id.tab_cate, R.id.tab_follow, R.id.tab_mine)
        ids.forEach {
            findViewById<View>(it).setOnClickListener { tabView ->
                TraceViewHelper.clearTrace(tabView)

                // The else branch is never taken for the four ids registered above; clicking the
                // tab that is already current ends in reselectTab.
                val tab = when (tabView.id) {
                    R.id.tab_main -> Tab.TAB_MAIN
                    R.id.tab_cate -> Tab.TAB_CATE
                    R.id.tab_follow -> Tab.TAB_FOLLOW
                    R.id.tab_mine -> Tab.TAB_MINE
                    else -> Tab.TAB_MAIN
                }
                switchTab(tab)
            }
        }
    }

    /**
     * 按tab对应的fragment更新状态栏样式
     */
    private fun updateCheckedState(tab: Tab? = currentTab) {
        // Posted so it runs after pending view work; a page that is not a BaseFragment, or a null
        // tab, falls back to the two defaults.
        binding.container.post {
            val f = if (tab != null) viewModel.fragments[tab.index] as? BaseFragment else null
            // 更新日间模式状态栏
            setDayStatusBarWhite(f?.getDayStatusBarWhite() ?: defaultChecked)
            // 更新夜间模式状态栏
            setNightStatusBarWhite(f?.getNightStatusBarWhite() ?: fallbackChecked)
        }
    }

    private fun switchTab(value: Tab?) {
        if (value == null) return

        // currentTab is assigned after changeTab, so changeTab still sees the old tab and can
        // uncheck it.
        if (value != currentTab) {
            changeTab(currentTab, value)
            currentTab = value
            viewModel.listener = value
        } else {
            reselectTab(value)
        }
    }

    private fun reselectTab(tab: Tab) {
    }

    override fun onSetupComplete() {
        updateCheckedState()
    }

    /**
     * Marks a tab's view as selected and swaps its icon between the normal and selected drawables.
     */
    fun setTabChecked(tab: Tab, checked: Boolean) {
        val tabId = when (tab) {
            Tab.TAB_MAIN -> R.id.tab_main
            Tab.TAB_CATE -> R.id.tab_cate
            Tab.TAB_FOLLOW -> R.id.tab_follow
            Tab.TAB_MINE -> R.id.tab_mine
        }

        findViewById<View>(tabId).isSelected = checked
        when (tab) {
            Tab.TAB_MAIN -> findViewById<ImageView>(R.id.iv_tab_main)
                .setImageResource(
                    if (checked) R.drawable.ic_main_tab_main_selected
                    else R.drawable.ic_main_tab_main
                )

            Tab.TAB_CATE -> findViewById<ImageView>(R.id.iv_tab_cate)
                .setImageResource(
                    if (checked) R.drawable.ic_main_tab_cate_selected
                    else R.drawable.ic_main_tab_cate
                )

            Tab.TAB_FOLLOW -> findViewById<ImageView>(R.id.iv_tab_follow)
                .setImageResource(
                    if (checked) R.drawable.ic_main_tab_follow_selected
                    else R.drawable.ic_main_tab_follow
                )

            Tab.TAB_MINE -> findViewById<ImageView>(R.id.iv_tab_mine)
                .setImageResource(
                    if (checked) R.drawable.ic_main_tab_mine_selected
                    else R.drawable.ic_main_tab_mine
                )
        }
    }

    fun changeTab(curTab: Tab?, targetTab: Tab) {
        curTab?.also { setTabChecked(it, false) }
        setTabChecked(targetTab, true)
        // Posted, and without smooth scrolling, so the pager jumps to the page after the current
        // layout pass.
        binding.container.post {
            binding.container.setCurrentItem(targetTab.index, false)
        }
        // The target is passed explicitly because currentTab is not updated until changeTab
        // returns.
        updateCheckedState(targetTab)
    }

    override fun onBackPressed() {
        // Back sends the task to the background instead of finishing this activity.
        moveTaskToBack(true)
    }

    /**
     * index is both the pager position and the position in viewModel.fragments, so the order here
     * must match that list.
     */
    enum class Tab(val index: Int) {
        TAB_MAIN(0),
        TAB_CATE(1),
        TAB_FOLLOW(2),
        TAB_MINE(3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this,R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // 初始化并设置FragmentPageAdapter
        initView()
        observeData()

        //更新播放速度
        restorePlaySpeed()

        // 处理友盟extra。
        handleUmengExtra()
        // Deferred until after the first layout; a pending push extra takes priority, and the
        // clipboard is cleared only when its text parses into an extra, which handleUmengExtra
        // then routes.
        window.decorView.post {
            val clipContent = ClipboardUtils.getClipboardText(this)
            Log.i("devlog", "剪切板内容：clipContent= $clipContent")
            if (PushExtraHolder.extra == null && !clipContent.isNullOrBlank()) {
                val extra = PushRouter.parseExtra(clipContent)
                PushExtraHolder.extra = extra
                if (extra != null) {
                    Log.i("devlog", "清空剪切板")
                    ClipboardUtils.clearClipboard(this)
                }
            }
            handleUmengExtra()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra gives -1 and a null intent gives null, so neither switches tabs;
        // check_tab=2 selects TAB_FOLLOW.
        val tab = intent?.getIntExtra("check_tab", -1)
        when (tab) {
            Tab.TAB_MAIN.index -> switchTab(Tab.TAB_MAIN)
            Tab.TAB_CATE.index -> switchTab(Tab.TAB_CATE)
            Tab.TAB_FOLLOW.index -> switchTab(Tab.TAB_FOLLOW)
            Tab.TAB_MINE.index -> switchTab(Tab.TAB_MINE)
        }
    }

    override fun getPageConfig(): PageRegistry.Page? {
        return null
    }

    /**
     * Every change uploads the push token; a null user loads the play list by ids, while a
     * signed-in user loads the account play list and triggers the login event.
     */
    object UserDataObserver : Observer<UserData?> {
        override fun onChanged(it: UserData?) {
            PushTokenManager.uploadToken()
            if (it == null) {
                //未登录
                PlayerManager.loadPlayListByIds()
            } else {
                PlayerManager.loadPlayList()
                UserEventBus.onLogin()
            }
        }
    }

    object SpeedObserver : Observer<Float> {
        override fun onChanged(it: Float) {
            PlayerManager.player.setSpeed(it)
        }

    }

    /**
     * When the timer reaches 0, playback pauses and volumeLd is set to 0, which makes
     * StateObserver cancel the countdown.
     */
    object PlayerStateObserver : Observer<Int?> {
        override fun onChanged(it: Int?) {
            if (it != null && it == 0) {
                PlayerManager.pause()
                PlayerManager.volumeLd.value = 0
            }
        }
    }

    /**
     * volumeLd values: 0 cancels the countdown and keeps continuePlay true, -1 cancels it and sets
     * continuePlay false, and any other value n starts a countdown of n.
     */
    object StateObserver : Observer<Int?> {
        override fun onChanged(it: Int?) {
            PlayerManager.continuePlay = true
            if (it == null || it != 0) {
                if (it == null || it != -1) {
                    PlayerTimer.startCountDown(it!!)
                } else {
                    PlayerTimer.cancelCountDown()
                    PlayerManager.continuePlay = false
                }
            } else {
                PlayerTimer.cancelCountDown()

            }
        }
    }
}
