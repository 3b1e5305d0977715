package fm.qingting.islands.mine

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.UmAnalytics
import app.trace.TraceSdk
import app.util.SharedPrefs
import fm.qingting.base.net.DeviceInfo
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.UserRepository
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * Tests run in NetTestApp (a BaseApplication, as GlobalInfo needs). The stand-in server the app's hosts point at (the app reads them once, so one per run), and what
 * MyApplication.onCreate does for the account screens: prefs, Room, the stored user in UserInfo,
 * the tracker.
 */
object MineTestEnv {
    val server: StandInServer by lazy {
        StandInServer.start(0).also {
            for (key in listOf("islands.appHost", "islands.webHost", "islands.trackerHost", "islands.publicHost")) {
                System.setProperty(key, it.baseUrl())
            }
        }
    }

    fun initApp() {
        server
        val app = ApplicationProvider.getApplicationContext<Application>()
        SharedPrefs.initPrefs(app)
        TabRepository.initFlowDB(app)
        UserRepository.initUserDB(app)
        UmAnalytics.setApplicationValue(app)
        UserRepository.userDataDao.queryUserData().observeForever { UserInfo.userLD.value = it.firstOrNull() }
        TraceSdk.init(
            app,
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
    }

    /** Runs the main looper until [done] holds; network answers arrive on other threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
