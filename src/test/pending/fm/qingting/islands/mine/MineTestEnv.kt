package fm.qingting.islands.mine

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.util.SharedPrefs
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.UserRepository
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * The stand-in server the app's hosts point at (the app reads them once, so one per run), and what
 * MyApplication.onCreate does for the account screens: prefs, Room, the stored user in UserInfo.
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
        UserRepository.userDataDao.queryUserData().observeForever { UserInfo.userLD.value = it.firstOrNull() }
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
