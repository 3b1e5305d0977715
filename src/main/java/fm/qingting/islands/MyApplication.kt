/*
 * Application startup that first does setup only in the process named after the package: media
 * session, preferences, image loader and local databases. After that, in every process, it sets up
 * crash reporting, push channels, share keys, analytics and the trace SDK. The stored user row is
 * then mirrored into UserInfo.userLD for as long as the process lives. The companion's static
 * block sets the default pull-to-refresh header and footer before any instance exists. Push
 * registration at startup waits until SplashActivity has stored SP_SHOW_SPLASH_DIALOG as true.
 */
package fm.qingting.islands

import android.text.TextUtils
import androidx.annotation.Keep
import app.analytics.UmAnalytics
import app.util.SharedPrefs
import app.player.MediaSessionHelper
import app.push2.PushConfig
import app.push2.PushRegistrar
import app.player.settings.LottieRefreshHeader
import app.trace.TraceHook
import app.trace.TraceSdk
import app.page.chain.LogPage
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.framework.UMFrUtils
import com.umeng.socialize.PlatformConfig
import com.google.gson.JsonObject
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import fm.qingting.base.database.UserInfo
import fm.qingting.base.net.CoilConfig
import fm.qingting.base.net.DeviceInfo
import fm.qingting.base.view.AppEnvInfo
import fm.qingting.base.view.BaseApplication
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class MyApplication : BaseApplication() {
    override fun initAppEnvInfo(): AppEnvInfo {
        // The version string here is also passed as appVersion in initPrismTrace, so change both
        // together.
        return AppEnvInfo(false, "1.2.0", 120, "release")
    }

    override fun onCreate() {
        super.onCreate()

        // Code running in any other process must not count on the databases, preferences or image
        // loader set up in this block.
        if (TextUtils.equals(
                UMFrUtils.getCurrentProcessName(this),
                packageName,
            )
        ) {
            MediaSessionHelper.initialize(this)
            SharedPrefs.initPrefs(this)
            CoilConfig.initCoil(this)
            initDB()
        }
        initUMAndBugly()
        UmAnalytics.setApplicationValue(this)
        initPrismTrace()
    }

    /**
     * Both databases are opened before the coroutine starts, because the coroutine reads
     * userDataDao right away.
     */
    private fun initDB() {
        TabRepository.initFlowDB(this)
        UserRepository.initUserDB(this)
        GlobalScope.launch {
            val userInfo = UserRepository.userDataDao.queryUserData()
            // observeForever must be called on the main thread, hence the switch. The observer is
            // never removed, so it stays active for the whole process.
            withContext(Dispatchers.Main) {
                // firstOrNull posts null when the table is empty, so observers of userLD see no
                // stored user.
                userInfo.observeForever { task ->
                    UserInfo.userLD.postValue(task.firstOrNull())
                }
            }
        }
    }

    private fun initPrismTrace() {
        TraceSdk.init(
            this,
            TraceSdk.SdkConfig(
                appName = "YOUR_TRACE_APP_ID",
                appVersion = "1.2.0",
                appChannel = "default",
                enableDebug = false,
                prodEnv = true,
                uaSupplier = { "Islands-Android" },
                secKeySupplier = { "TRACE_SECRET_KEY".toByteArray(Charsets.UTF_8) },
                deviceIdSupplier = { DeviceInfo.getDeviceId() },
            ),
        )
        TraceSdk.registerHook(object : TraceHook {

            override fun interceptLog(type: String, data: JsonObject): Boolean {
                return false
            }

            override fun onPageEvent(page: LogPage, show: Boolean): Boolean {
                val pageName = page.getLatestWebPage()?.pageType?.name
                return false
            }
        })
    }

    /**
     * Call order here is setEnvironment, then crash reporting, then push channels, then the
     * optional push registration, then share and analytics settings.
     */
    private fun initUMAndBugly() {
        PushConfig.setEnvironment(false)

        CrashReport.initCrashReport(
            applicationContext,
            "YOUR_BUGLY_APP_ID",
            false,
        )
        PushRegistrar.initChannels(applicationContext)

        // Startup push registration happens only here, in the main process, and only once the
        // agreement flag is stored. On the first launch the flag is still false, and
        // SplashActivity starts registration itself when the user accepts.
        val process = PushRegistrar.isMainProcess(this)
        if (process) {
            val showSplashDialog = SharedPrefs.get(this, "SP_SHOW_SPLASH_DIALOG", false)
            if (showSplashDialog) {
                // initPush runs on a plain background thread, so onCreate does not wait for it.
                Thread {
                    PushRegistrar.initPush(applicationContext)
                }.start()
            }
        }

        // 微信
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "")
        // 微信文件分享专用
        PlatformConfig.setWXFileProvider("fm.qingting.islands.fileprovider")
        // 设置友盟自动统计fragment
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    companion object {
        /**
         * This block runs when the class is initialised, before onCreate. Any SmartRefreshLayout
         * created later therefore uses these default builders unless it sets its own.
         */
        init {
            //修改加载更多时底部文案
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "我也是有底线的呀～"
            // 设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                ClassicsFooter(context)
                    .setFinishDuration(0)
                    // below the list, shown as it is pulled up (MatchLayout laid it over the whole list, in front of the rows)
                    .setSpinnerStyle(SpinnerStyle.Translate)
            }

            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                LottieRefreshHeader(context)
            }

        }
    }
}
