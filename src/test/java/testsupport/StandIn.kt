package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import server.StandInServer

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
}
