package testsupport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.util.SharedPrefs
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.MainActivity
import fm.qingting.islands.R
import fm.qingting.islands.mine.LoginActivity
import fm.qingting.islands.net.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import server.StandInServer
import java.time.Duration

/**
 * The stand-in server that the app's hosts point at. Surefire runs each test class in its own JVM
 * and the app reads its hosts once, so a class starts it in @BeforeClass, before MyApplication.
 */
object StandIn {
    val server: StandInServer by lazy {
        StandInServer.start(0).also {
            for (key in listOf("islands.appHost", "islands.webHost", "islands.publicHost")) {
                System.setProperty(key, it.baseUrl())
            }
            System.setProperty("islands.trackerHost", it.baseUrl() + "tracker")
        }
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

    /** Like [waitFor], letting 50 ms frames pass as well, so lists lay out their rows. */
    fun waitFrames(what: String, done: () -> Boolean) = waitFor(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /**
     * A finger's tap at the view's centre on screen, given to the window: it misses a view off screen
     * or covered. The main thread then runs what is due by the tap (the click it posts), and a frame
     * only while such work waits behind its barrier: later frames move the clock the player plays by.
     */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        val looper = shadowOf(Looper.getMainLooper())
        val queue = Looper.getMainLooper().queue
        val end = SystemClock.uptimeMillis()
        fun workDue() = synchronized(queue) {
            generateSequence(ReflectionHelpers.getField<Message?>(queue, "mMessages")) { ReflectionHelpers.getField(it, "next") }
                .any { it.target != null && it.`when` <= end }
        }
        while (workDue()) looper.runOneTask()
    }

    /** Wipes the stored user as the app's log-out does: the user database outlives a test in its JVM. */
    fun logOut() {
        runBlocking(Dispatchers.IO) { UserRepository.userDataDao.deleteAllUserData() }
        waitFor("the logged-out state") { UserInfo.userData == null }
    }

    /** MainActivity past the splash dialog and the welcome pages, shown, with the tab button [tabId] clicked. */
    fun openMain(tabId: Int? = null): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Context>()
        SharedPrefs.put(app, "SP_SHOW_SPLASH_DIALOG", true)
        SharedPrefs.put(app, "SP_SHOWED_WELCOME_ACTIVITY", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        tabId?.let { main.findViewById<View>(it).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The Intent that [launch] starts from a plain Activity (a screen's own start/open/launch). */
    fun launched(launch: (Context) -> Unit): Intent {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(caller)
        return shadowOf(caller).nextStartedActivity
    }

    /**
     * Logs [mobile] in on the login screen the app opened ([intent]; the plain screen by default),
     * with the SMS code the stand-in server recorded, as a user does.
     */
    fun logIn(mobile: String, intent: Intent? = Intent(ApplicationProvider.getApplicationContext(), LoginActivity::class.java)): LoginActivity {
        assertEquals(LoginActivity::class.java.name, intent?.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText(mobile)
        login.findViewById<View>(R.id.tv_get_code).performClick()
        waitFor("the SMS code") { server.lastSmsCode(mobile) != null }
        login.findViewById<EditText>(R.id.et_code).setText(server.lastSmsCode(mobile))
        login.findViewById<View>(R.id.iv_check_box).let { if (!it.isSelected) it.performClick() }
        login.findViewById<View>(R.id.tv_verify).performClick()
        waitFor("the logged-in user") { UserInfo.userData != null && UserInfo.userId == server.userIdOfMobile(mobile) }
        return login
    }
}
