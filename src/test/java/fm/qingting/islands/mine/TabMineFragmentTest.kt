package fm.qingting.islands.mine

import android.view.View
import android.widget.TextView
import app.databinding.TabMineFragmentBinding
import app.databinding.UserInfoEditBinding
import app.databinding.UserPageBinding
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.FollowUserEvent
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.mine.MineSteps.bindingOf
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.UserRepository
import fm.qingting.islands.view.SettingItemView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.StandIn
import testsupport.StandIn.waitFor

/** The mine tab's header and entries, user pages with follow, editing one's profile. */
@RunWith(RobolectricTestRunner::class)
class TabMineFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private fun SettingItemView.content() = (getChildAt(1) as TextView).text.toString()

    private fun <A : android.app.Activity> open(from: android.app.Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    @Test
    fun headerCountsAndEntriesFollowTheLogin() {
        val (main, tab) = MineSteps.mineTab()
        val b = bindingOf<TabMineFragmentBinding>(tab)
        assertEquals("立即登录", b.tvUserName.text.toString())
        b.itemMineNotify.performClick()
        val login = shadowOf(main).nextStartedActivity
        assertEquals("我的-通知", login.getStringExtra(LoginActivity.EXTRA_SOURCE_KEY))

        // 林间 hosts albums with comments and has fans: counts and the new-fans dot
        StandIn.logIn("13800000001", login)
        waitFor("the header") { b.tvUserName.text.toString() == "林间" }
        val counts = runBlocking { TabRepository.userInfoTabMine() }!!
        waitFor("the counts") { b.itemMineNotify.content() == counts.showUnReadCount }
        assertTrue(counts.notifyNum > 0)
        val dot: View = b.javaClass.getDeclaredField("mboundView4").let { it.isAccessible = true; it.get(b) as View }
        assertEquals(View.VISIBLE, dot.visibility)

        b.itemMineHistory.performClick()
        assertEquals(MineListenHistoryActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        b.itemMineCollection.performClick()
        assertEquals(MineCollectionActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        b.itemMineNotify.performClick()
        assertEquals(MineNotifyActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        b.itemSetting.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // the name leads to one's own page: edit, no follow
        b.tvUserName.performClick()
        val page = open(main, UserPageActivity::class.java)
        val pb = bindingOf<UserPageBinding>(page)
        waitFor("the own page") { pb.userNameText.text.toString() == "林间" }
        assertEquals(View.VISIBLE, pb.editUserInfoText.visibility)
        assertEquals(View.GONE, pb.followText.visibility)
    }

    @Test
    fun followsAndUnfollowsAnotherUser() {
        val (main, _) = MineSteps.logInFromMineTab("13800002101")
        UserPageActivity.start(main, "1002")
        val page = open(main, UserPageActivity::class.java)
        val pb = bindingOf<UserPageBinding>(page)
        waitFor("the other page") { pb.userNameText.text.toString() == "海风" }
        assertEquals(View.VISIBLE, pb.followText.visibility)
        // a podcaster's page: the albums tab lays out the albums 海风 hosts
        waitFor("the podcaster's tabs") { pb.vp.adapter?.count == 4 }
        pb.vp.currentItem = 2
        val albums = page.supportFragmentManager.fragments.filterIsInstance<app.mine.ui.AlbumListFragment>().single()
            .requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(fm.qingting.islands.R.id.rcv)
        StandIn.waitFrames("the albums' rows") { albums.adapter?.itemCount == 2 && albums.childCount > 0 }
        val events = mutableListOf<FollowUserEvent>()
        EventBus.register("test", FollowUserEvent::class.java) { events.add(it) }

        pb.followText.performClick()
        waitFor("the follow event") { events.size == 1 }
        assertEquals(FollowUserEvent("1002", true), events[0])
        assertTrue(runBlocking { TabRepository.getUserPageDetail("1002") }!!.userDetail.isAttention)

        pb.followText.performClick()
        waitFor("the unfollow event") { events.size == 2 }
        assertFalse(runBlocking { TabRepository.getUserPageDetail("1002") }!!.userDetail.isAttention)
        EventBus.unregister("test")
    }

    @Test
    fun editsNicknameSignatureAndGender() {
        val (main, tab) = MineSteps.logInFromMineTab("13800000003")
        bindingOf<TabMineFragmentBinding>(tab).tvUserName.let { name ->
            waitFor("the header") { name.text.toString() == "小舟" }
            name.performClick()
        }
        val page = open(main, UserPageActivity::class.java)
        bindingOf<UserPageBinding>(page).editUserInfoText.performClick()
        val edit = open(page, UserInfoEditActivity::class.java)
        val eb = bindingOf<UserInfoEditBinding>(edit)
        waitFor("the current profile") { eb.etAlias.text.toString() == "小舟" }

        eb.etAlias.setText("  ")
        eb.tvSave.performClick()
        assertEquals("用户名不能为空哦~", ShadowToast.getTextOfLatestToast())

        eb.etAlias.setText("小舟同学")
        eb.etSignature.setText("在河上听播客")
        eb.maleText.performClick()
        eb.tvSave.performClick()
        waitFor("the save") { edit.isFinishing }
        val saved = runBlocking { UserRepository.getUserInfoInEdit() }!!
        assertEquals(listOf("小舟同学", "在河上听播客", 2), listOf(saved.nick_name, saved.signature, saved.gender))
        waitFor("the stored name") { UserInfo.userData?.userName == "小舟同学" }
    }

    /** The device's gallery: one PNG in MediaStore, which the PictureSelector stand-in lists. */
    class Gallery : android.content.ContentProvider() {
        val png: java.io.File by lazy {
            java.io.File(context!!.cacheDir, "gallery.png").also { f ->
                val bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(android.graphics.Color.BLUE)
                f.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            android.database.MatrixCursor(projection).apply {
                addRow(projection!!.map { when (it) { android.provider.MediaStore.Images.Media._ID -> 1L; android.provider.MediaStore.Images.Media.MIME_TYPE -> "image/png"; else -> png.length() } })
            }
        override fun getType(uri: android.net.Uri) = "image/png"
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun picksAndUploadsAnAvatar() {
        val gallery0 = Robolectric.setupContentProvider(Gallery::class.java, android.provider.MediaStore.AUTHORITY)
        val image = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        shadowOf(MineSteps.app.contentResolver).registerInputStreamSupplier(image) { gallery0.png.inputStream() }
        val (main, tab) = MineSteps.logInFromMineTab("13800002201")
        bindingOf<TabMineFragmentBinding>(tab).tvUserName.performClick()
        val page = open(main, UserPageActivity::class.java)
        bindingOf<UserPageBinding>(page).editUserInfoText.performClick()
        val edit = open(page, UserInfoEditActivity::class.java)
        val eb = bindingOf<UserInfoEditBinding>(edit)
        waitFor("the current profile") { eb.etAlias.text.isNotEmpty() }

        eb.ivAvatar.performClick()
        val gallery = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val grid = generateSequence(listOf(gallery.window!!.decorView)) { views -> views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<android.widget.GridView>().single()
        shadowOf(grid).performItemClick(0)
        // cropped and compressed off the main thread into the cache, then handed back
        val crops = java.io.File(edit.cacheDir, "picture_selector")
        waitFor("the picked avatar") { !gallery.isShowing && (crops.list()?.isNotEmpty() ?: false) }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))

        eb.tvSave.performClick()
        waitFor("the save") { edit.isFinishing }
        val avatar = runBlocking { UserRepository.getUserInfoInEdit() }!!.avatar as String
        val key = avatar.substringAfter(StandIn.server.baseUrl())
        assertTrue(key, StandIn.server.ossObject(key)!!.isNotEmpty())
        waitFor("the stored avatar") { UserInfo.userData?.userAvatar == avatar }
    }
}
