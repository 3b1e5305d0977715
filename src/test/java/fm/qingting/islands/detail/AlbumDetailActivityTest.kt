package fm.qingting.islands.detail

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.album.AlbumWebDetailFragment
import app.album.ProgramListInAlbumFragment
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.AlbumDetailActivityBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.SubscribeAlbumEvent
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.MyApplication
import fm.qingting.islands.R
import fm.qingting.islands.share.SharePosterActivity
import fm.qingting.islands.view.QTWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.StandIn
import java.time.Duration

/**
 * Album detail as a programme or search result opens it (AlbumDetailActivity.open): the album's
 * info, its programmes page by page, the podcaster page, subscribing and unsubscribing, sharing.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumDetailActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    private fun openAlbum(albumId: String) =
        Robolectric.buildActivity(AlbumDetailActivity::class.java, launched { AlbumDetailActivity.open(it, albumId) }).setup().visible().get()

    @Test
    fun showsTheAlbumItsProgrammesPageByPageAndItsPodcasters() {
        repeat(21) { StandIn.server.addProgramme("203", "城市漫步 加更 ${it + 1}", 60) }
        val activity = openAlbum("203")
        val binding = bindingOf<AlbumDetailActivityBinding>(activity)
        StandIn.waitFor("the album info") { binding.tvAlbumName.text.toString() == "城市漫步" }
        assertEquals("林间、海风", binding.podcasterNamesText.text.toString())

        val list = activity.supportFragmentManager.fragments.filterIsInstance<ProgramListInAlbumFragment>().single().requireView()
        val rcv = list.findViewById<RecyclerView>(R.id.rcv)
        val programmes = rcv.adapter as BaseDataBindingAdapter<*, *>
        StandIn.waitFor("the first page") { programmes.data.size == 20 }
        StandIn.waitFrames("its rows shown") { rcv.childCount > 0 }
        (list as SmartRefreshLayout).autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        StandIn.waitFor("the second page") { programmes.data.size == 23 }

        binding.podcasterNamesText.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val intro = activity.supportFragmentManager.fragments.filterIsInstance<AlbumWebDetailFragment>().single().requireView()
        assertTrue(shadowOf(intro.findViewById<QTWebView>(R.id.webview)).lastLoadedUrl.startsWith(StandIn.server.baseUrl() + "albumaxis?id=203"))
        val podcasters = intro.findViewById<RecyclerView>(R.id.rcv_podcaster).adapter as BaseDataBindingAdapter<*, *>
        assertEquals(2, podcasters.data.size)
    }

    @Test
    fun subscribingNeedsALoginThenSubscribesAndUnsubscribes() {
        val events = mutableListOf<SubscribeAlbumEvent>()
        val activity = openAlbum("202")
        EventBus.registerByLifecycle(activity.lifecycle, "test", clazz = SubscribeAlbumEvent::class.java) { events += it }
        val binding = bindingOf<AlbumDetailActivityBinding>(activity)
        StandIn.waitFor("the album info") { binding.tvAlbumName.text.toString() == "代码与咖啡" }

        // Not logged in: the server refuses and the app opens the login screen.
        binding.tvFollow.performClick()
        StandIn.waitFor("the login screen") { shadowOf(app).peekNextStartedActivity() != null }
        StandIn.logIn("13800000003", shadowOf(app).nextStartedActivity)
        val me = UserInfo.userData!!.userId

        binding.tvFollow.performClick()
        StandIn.waitFor("the subscription") { StandIn.server.subscribed(me, "202") && binding.tvFollow.isSelected }
        assertEquals(SubscribeAlbumEvent("202", true), events.last())
        assertEquals("2", binding.tvFollowCount.text.toString().filter { it.isDigit() })

        binding.tvFollow.performClick()
        StandIn.waitFor("the unsubscription") { !StandIn.server.subscribed(me, "202") && !binding.tvFollow.isSelected }
        assertEquals(SubscribeAlbumEvent("202", false), events.last())
    }

    @Test
    fun sharesTheAlbumToWeChatAndAsAPoster() {
        val activity = openAlbum("201")
        val binding = bindingOf<AlbumDetailActivityBinding>(activity)
        StandIn.waitFor("the album info") { binding.tvAlbumName.text.toString() == "夜航船" }

        binding.shareButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("share_dialog")!!.requireView()
        sheet.findViewById<android.view.View>(R.id.iv_wechat).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())

        binding.shareButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.findFragmentByTag("share_dialog")!!.requireView().findViewById<android.view.View>(R.id.iv_poster).performClick()
        val posterIntent = shadowOf(activity).nextStartedActivity
        assertEquals(StandIn.server.baseUrl() + "poster/2/201", posterIntent.getStringExtra(SharePosterActivity.EXTRA_POSTER_URL))
        val poster = Robolectric.buildActivity(SharePosterActivity::class.java, posterIntent).setup().get()
        assertEquals(StandIn.server.baseUrl() + "poster/2/201", shadowOf(poster.findViewById<QTWebView>(R.id.webview)).lastLoadedUrl)
        poster.findViewById<android.view.View>(R.id.iv_save_img).performClick()
        StandIn.waitFor("the saved poster") { ShadowToast.getTextOfLatestToast() == "图片已保存至相册" }
        poster.findViewById<android.view.View>(R.id.iv_pyq).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        assertTrue(poster.isFinishing)
    }
}
