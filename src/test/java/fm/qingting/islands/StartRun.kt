package fm.qingting.islands

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.StandIn
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -B -o test -Dtest=StartRun`; its name keeps it out of a plain
 * `mvn test`): the stand-in server, then the app from its launcher activity as a first run goes,
 * through the agreement, the welcome pages and the main tabs. Prints each screen's activity and
 * texts and saves what the main screen shows to target/start-run.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartRun {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} opened nothing")
        return start(intent)
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString().replace('\n', ' ')
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun show(activity: Activity, step: String) {
        println("== $step: ${activity.javaClass.name}")
        println("   texts: " + texts(activity.window.decorView).joinToString(" | "))
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.forEach {
            val view = it.view ?: return@forEach
            println("   dialog ${it.javaClass.simpleName}: " + texts(view).joinToString(" | "))
        }
    }

    @Test
    fun run() {
        println("stand-in server: ${StandIn.server.baseUrl()}")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = start(launcher)
        idle()
        show(splash, "launcher, first run")
        (splash as FragmentActivity).supportFragmentManager.findFragmentByTag("splash_dialog")!!
            .requireView().findViewById<View>(R.id.tv_right_btn).performClick()

        val welcome = next(splash)
        idle()
        show(welcome, "agreement accepted")
        welcome.findViewById<View>(R.id.tv_jump).performClick()

        val main = next(welcome)
        for (tab in listOf(R.id.tab_cate, R.id.tab_follow, R.id.tab_mine, R.id.tab_main)) {
            main.findViewById<View>(tab).performClick()
            idle(1)
            show(main, "tab ${main.resources.getResourceEntryName(tab)}")
        }
        val feed = main.findViewById<RecyclerView>(R.id.rcv)
        StandIn.waitFor("the feed") { feed.childCount > 1 }
        idle(1)
        show(main, "main screen")

        val root = main.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File("target/start-run.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath} (${root.width}x${root.height})")
        assertTrue(main is MainActivity)
    }
}
