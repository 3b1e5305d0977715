package fm.qingting.islands

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.core.GlobalConfig
import app.feed.adapter.MainFeedAdapter
import app.mine.ui.TabMineFragment
import app.player.PlayerManager
import app.update.UpdateDialog
import app.update.VersionManager
import app.util.SharedPrefs
import fm.qingting.islands.manager.DownloadReceiver
import fm.qingting.islands.net.bean.MainFeedSubBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.StandIn
import java.time.Duration

/** The main screen as a later start reaches it from the splash, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    private fun startFromSplash(): ActivityController<MainActivity> {
        SharedPrefs.put(app, "SP_SHOW_SPLASH_DIALOG", true)
        SharedPrefs.put(app, "SP_SHOWED_WELCOME_ACTIVITY", true)
        VersionManager.versionResult.value = null
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        StandIn.waitFor("the version check") { VersionManager.versionResult.value != null }
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    @Test
    fun tabsSwitchConfigIsFetchedAndThePlayQueueIsRestored() {
        StandIn.server.setLatestVersion("1.2.0", false, "")
        SharedPrefs.put(app, "SP_PLAY_LIST_IDS", "302,301")
        // a programme of an album added without podcasters is served in the feed too
        val added = StandIn.server.addProgramme(StandIn.server.addAlbum(2, "新专辑"), "新节目", 60)
        val activity = startFromSplash().get()
        val pager = activity.findViewById<ViewPager>(R.id.container)

        for ((tab, index) in listOf(R.id.tab_cate to 1, R.id.tab_follow to 2, R.id.tab_mine to 3, R.id.tab_main to 0)) {
            activity.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, pager.currentItem)
            assertTrue(activity.findViewById<View>(tab).isSelected)
        }
        assertTrue(pager.adapter!!.instantiateItem(pager, 3) is TabMineFragment)
        // the feed tab shows the stand-in's feed under its header
        val feed = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcv)
        StandIn.waitFor("the feed") { feed.adapter!!.itemCount > 2 }
        assertTrue((feed.adapter as MainFeedAdapter).data.any { (it.data as? MainFeedSubBean)?.programId == added })
        feed.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(feed.childCount > 0)

        StandIn.waitFor("config/all") { GlobalConfig.appGlobalConfig != null }
        assertTrue(GlobalConfig.isShareOpen())
        StandIn.waitFor("the play queue") { PlayerManager.playListLd.value!!.size == 2 }
        assertEquals(listOf("302", "301"), PlayerManager.playListLd.value!!.map { it.programId })
        assertEquals("302", PlayerManager.currentProgram?.programId)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("升级弹窗") == null)
    }

    @Test
    fun aForcedNewVersionShowsAPromptThatStaysAndDownloadsOnceAndInstallsOnce() {
        StandIn.server.setLatestVersion("9.9.9", true, "新的版本")
        val controller = startFromSplash()
        val activity = controller.get()

        StandIn.waitFor("the update prompt") { activity.supportFragmentManager.findFragmentByTag("升级弹窗") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("升级弹窗") as UpdateDialog
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertEquals("新的版本", view.findViewById<android.widget.TextView>(R.id.tv_content).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_left_btn).visibility)
        assertFalse(dialog.isCancelable)

        view.findViewById<View>(R.id.tv_right_btn).performClick()

        assertTrue(dialog.isAdded)
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val request = shadowOf(downloads.getRequest(SharedPrefs.get<Long>(app, "SP_APK_DOWNLOADID")))
        assertEquals(StandIn.server.baseUrl().trimEnd('/') + "/download/app-9.9.9.apk", request.uri.toString())
        // Main queued the APK as it started; the prompt's button queues nothing more
        assertEquals(1, downloads.requestCount)
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.broadcastReceiver is DownloadReceiver })

        while (shadowOf(app).nextStartedActivity != null) Unit
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(listOf("application/vnd.android.package-archive"), started.map { it.type })
        assertEquals(0, shadowOf(app).registeredReceivers.count { it.broadcastReceiver is DownloadReceiver })

        // the screen made again (the device turned): the restored prompt closes, the new screen
        // shows its own, and the old screen's player observers are gone with it
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        val covers = { (observers.get(PlayerManager.coverLd) as SafeIterableMap<*, *>).size() }
        val before = covers()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = controller.get().supportFragmentManager.findFragmentByTag("升级弹窗") as UpdateDialog
        assertEquals("新的版本", shown.requireView().findViewById<android.widget.TextView>(R.id.tv_content).text.toString())
        assertEquals(before, covers())
    }
}
