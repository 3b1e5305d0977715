package app.trace

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.exposure.view.ExposureRecord
import app.exposure.view.TraceItem
import app.page.PageRegistry
import app.page.chain.PageManager
import app.page.chain.PageParams
import app.page.chain.WebViewPage
import app.trace.view.TraceViewHelper
import app.trace.viewmodel.bindTrace
import app.trace.viewmodel.createTraceViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fm.qingting.base.net.DeviceInfo
import fm.qingting.lib.log.db.ELDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.StandIn
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Page views, clicks and exposures go through the trace chain, the encoded queue and the HTTP
 * sender, as MyApplication sets them up, to the stand-in server's tracker endpoint.
 */
// each test's MyApplication starts the logger again in this JVM (once a process in the app): the
// retry, which counts what was sent, runs first, with one sender
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class TrackingTest {

    companion object {
        // the key MyApplication gives TraceSdk
        private const val KEY = "TRACE_SECRET_KEY"
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandIn.server
        }
    }

    private class Received(val path: String, val headers: Map<String, String>, val type: String, val content: JsonObject)

    // Reads a record back the way the encoder wrote it: RC4 with the configured key, then gunzip
    private fun decode(body: ByteArray): Pair<String, JsonObject> {
        val cipher = Cipher.getInstance("RC4").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "RC4")) }
        val text = GZIPInputStream(cipher.doFinal(body).inputStream()).reader().readText().trimEnd('\n')
        val type = text.substringAfter("type=").substringBefore("&content=")
        return type to JsonParser.parseString(text.substringAfter("&content=")).asJsonObject
    }

    private fun received(): List<Received> = server.trackerRecords().map { r ->
        decode(r.body).let { (type, content) -> Received(r.path, r.headers, type, content) }
    }

    private fun awaitRecord(timeoutMs: Long = 15_000, match: (Received) -> Boolean): Received {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            received().firstOrNull(match)?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no such record; received: " + received().map { it.type + " " + it.content })
    }

    private fun page(type: PageRegistry.Page, primaryId: String) = WebViewPage().apply {
        setType(type.pageKey)
        setClassName(type.name)
        setPageListener(object : PageParams {
            override val curUrl: String? = null
            override val primaryId: String? = primaryId
            override val primaryType: String? = "album_id"
            override val secondaryId: String? = null
            override val secondaryType: String? = null
            override val extend: Map<String, *>? = null
        })
    }

    @Test
    fun pageViewClickAndExposureReachTheTracker() {
        val albumPage = page(PageRegistry.Page.ALBUM, "7")
        val tracker = albumPage.exposureTracker
        PageManager.attachPage(albumPage)

        // A card bound as the layouts bind it: traceHelper from a TraceViewModel, through bindTrace
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(card, FrameLayout.LayoutParams(200, 120)) })
        card.setOnClickListener { TraceViewHelper.clearTrace(it) }
        val vm = createTraceViewModel(true)
        vm.exposureStateHelper = tracker
        vm.traceItem = TraceItem(traceAction = "album", primaryId = "42", primaryType = "album_id", pos = 3,
            viewItemBean = ExposureRecord().apply { url = "album/42" })
        shadowOf(Looper.getMainLooper()).idle()
        bindTrace(card, vm.traceHelper, true, true)
        // Shown for longer than the half-second exposure delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        card.performClick()
        PageManager.attachPage(page(PageRegistry.Page.PROGRAM, "8"))

        val entry = awaitRecord { it.type == "PageViewEntry" && it.content["page_id"].asString == "Album" }
        assertEquals("7", entry.content["primary_id"].asString)
        assertEquals(DeviceInfo.getDeviceId(), entry.content["#D"].asString)
        assertEquals("1.2.0", entry.content["#A"].asString)
        assertTrue(entry.path.startsWith("/tracker/"))
        assertEquals(DeviceInfo.getDeviceId(), entry.headers["X-XY-sec1"])
        assertEquals("2", entry.headers["X-XY-sec4"])

        val expose = awaitRecord { it.type == "Expose" }
        assertEquals("album_view", expose.content["event_id"].asString)
        assertEquals("42", expose.content["expose_primary_id"].asString)
        assertEquals(3, expose.content["pos"].asInt)
        assertEquals("Album", expose.content["page_id"].asString)

        val click = awaitRecord { it.type == "ActionEvent" && it.content["event_id"].asString == "album_click" }
        assertEquals("42", click.content["action_primary_id"].asString)
        assertEquals("Album", click.content["page_id"].asString)

        // Leaving the page logs its chain with the exposure counts the page collected
        val chain = awaitRecord { it.type == "PageChain" && it.content["#C"].asJsonObject["t"].asString == "Album" }
        assertEquals("Program", chain.content["#N"].asJsonObject["t"].asString)
        val seen = chain.content["d"].asJsonObject["vs2"].asJsonArray[0].asJsonObject
        assertEquals("album/42", seen["u"].asString)
        assertEquals(1, seen["cnt"].asInt)
        awaitRecord { it.type == "PageViewExit" && it.content["page_id"].asString == "Album" }
    }

    @Test
    fun failedPostIsSentAgainOnRetry() {
        val port = server.port()
        server.stop()
        TraceItem(traceAction = "retry", primaryId = "9").trackClick()

        // The record waits in the "el" queue while the tracker host is down
        val db = ELDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        val io = Executors.newSingleThreadExecutor()
        val end = System.currentTimeMillis() + 10_000
        while (io.submit<Long> { db.ELDao().size() }.get(5, TimeUnit.SECONDS) == 0L && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        // The first post fails at once; the sender tries again a second later
        Thread.sleep(300)
        server = StandInServer.start(port)

        val click = awaitRecord { it.type == "ActionEvent" && it.content["event_id"].asString == "retry_click" }
        assertEquals("9", click.content["action_primary_id"].asString)
        Thread.sleep(300)
        assertEquals(0L, io.submit<Long> { db.ELDao().size() }.get(5, TimeUnit.SECONDS))
        assertEquals(1, received().count { it.content["event_id"]?.asString == "retry_click" })
    }
}
