package fm.qingting.islands.mine

import android.os.Looper
import android.widget.TextView
import app.databinding.AccountCloseBinding
import app.databinding.ActivityAccountSecurityBinding
import app.databinding.ActivitySettingBinding
import app.databinding.ChangeBindingPhoneBinding
import app.databinding.TabMineFragmentBinding
import app.update.VersionManager
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.MainActivity
import fm.qingting.islands.R
import fm.qingting.islands.SplashActivity
import fm.qingting.islands.mine.MineSteps.bindingOf
import fm.qingting.islands.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityPushSettingBinding
import app.databinding.AlbumPushSwitchBinding
import app.databinding.ItemAlbumPushSettingBinding
import app.player.settings.CommentDeleteDialog
import fm.qingting.islands.net.TabRepository
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.StandIn
import testsupport.StandIn.server
import testsupport.StandIn.waitFor

/** The settings screen from the mine tab and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private fun settingsFrom(main: MainActivity, tab: app.mine.ui.TabMineFragment): SettingActivity {
        bindingOf<TabMineFragmentBinding>(tab).itemSetting.performClick()
        return Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun <A : android.app.Activity> open(from: android.app.Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun checksForUpdatesAndOpensAboutUs() {
        val (main, tab) = MineSteps.mineTab()
        val settings = settingsFrom(main, tab)
        val b = bindingOf<ActivitySettingBinding>(settings)

        // up to date: the first tap asks the server, the next one tells
        b.itemCheckVersion.performClick()
        waitFor("the version check") { VersionManager.versionResult.value != null }
        b.itemCheckVersion.performClick()
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())

        // a newer version, seen on the app's next start, is offered from settings
        server.setLatestVersion("9.9.9", false, "新的播放页")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor("the newer version") { VersionManager.versionResult.value?.version == "9.9.9" }
        b.itemCheckVersion.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(settings.supportFragmentManager.findFragmentByTag("升级弹窗"))

        b.itemAccountSecurity.performClick()
        assertEquals(AccountSecurityActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        b.itemPushSetting.performClick()
        assertEquals(PushSettingActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)

        // about us: the version, the agreement and the policy pages
        b.itemAboutUs.performClick()
        val about = open(settings, AboutUsActivity::class.java)
        assertEquals("v1.2.0", about.findViewById<TextView>(R.id.tv_version_num).text.toString())
        about.findViewById<TextView>(R.id.tv_user_agreement).performClick()
        val agreement = shadowOf(about).nextStartedActivity
        assertEquals(WebActivity::class.java.name, agreement.component!!.className)
        assertEquals(server.baseUrl() + "user-common/agreement.html", agreement.getStringExtra(WebActivity.EXTRA_WEB_URL))
        about.findViewById<TextView>(R.id.tv_privacy_policy).performClick()
        assertEquals(server.baseUrl() + "user-common/policy.html", shadowOf(about).nextStartedActivity.getStringExtra(WebActivity.EXTRA_WEB_URL))
    }

    @Test
    fun changesTheBoundPhoneThenClosesTheAccount() {
        val old = "13800002001"
        val new = "13800002002"
        val (main, tab) = MineSteps.logInFromMineTab(old)
        val userId = UserInfo.userId
        val settings = settingsFrom(main, tab)
        bindingOf<ActivitySettingBinding>(settings).itemAccountSecurity.performClick()
        val security = open(settings, AccountSecurityActivity::class.java)
        val sb = bindingOf<ActivityAccountSecurityBinding>(security)

        sb.itemChangeBindingPhone.performClick()
        val change = open(security, ChangeBindingPhoneActivity::class.java)
        val cb = bindingOf<ChangeBindingPhoneBinding>(change)
        waitFor("the bound number") { cb.etPhone.text.toString() == "138****2001" }
        // the old number's code first
        cb.tvGetCode.performClick()
        // sent once the button counts down: till then the request is running and a second tap is dropped
        waitFor("the old number's code") { server.lastSmsCode(old) != null && !cb.tvGetCode.isEnabled }
        cb.etCode.setText(server.lastSmsCode(old))
        cb.tvVertify.performClick()
        waitFor("the old number verified") { cb.etPhone.isEnabled && cb.etPhone.text.isEmpty() }
        // then the new one
        cb.etPhone.setText(new)
        cb.tvGetCode.performClick()
        waitFor("the new number's code") { server.lastSmsCode(new) != null }
        cb.etCode.setText(server.lastSmsCode(new))
        cb.tvVertify.performClick()
        waitFor("the change to finish") { change.isFinishing }
        assertEquals(userId, server.userIdOfMobile(new))
        assertNull(server.userIdOfMobile(old))

        // closing: the server closes it, the local user goes, main opens on the mine tab and login on top
        sb.itemAccountClose.performClick()
        val close = open(security, AccountCloseActivtiy::class.java)
        bindingOf<AccountCloseBinding>(close).closeAccountText.performClick()
        waitFor("the local user wiped") { UserInfo.userData == null && close.isFinishing }
        val started = generateSequence { shadowOf(close).nextStartedActivity }.toList()
        assertEquals(3, started.single { it.component?.className == MainActivity::class.java.name }.getIntExtra("check_tab", -1))
        assertTrue(started.any { it.component?.className == LoginActivity::class.java.name && it.getStringExtra(LoginActivity.EXTRA_SOURCE_KEY) == "账号注销" })
        assertNull(server.userIdOfMobile(new))
    }

    @Test
    fun pushSettingsNeedLoginThenSaveTheAlbumSwitchAndLogOut() {
        val (main, tab) = MineSteps.mineTab()
        val settings = settingsFrom(main, tab)
        bindingOf<ActivitySettingBinding>(settings).itemPushSetting.performClick()
        val push = open(settings, PushSettingActivity::class.java)
        val item = bindingOf<ActivityPushSettingBinding>(push).itemProgramPushSetting
        item.performClick()
        StandIn.logIn("13800000004", shadowOf(push).nextStartedActivity)

        // 山雨 subscribes to two albums, both pushing; the first is switched off on the server
        item.performClick()
        val albums = open(push, AlbumPushSwitchActivity::class.java)
        val list = bindingOf<AlbumPushSwitchBinding>(albums).rcv
        waitFor("the subscribed albums") { list.childCount >= 2 }
        val first = list.getChildAt(0)
        val row = DataBindingUtil.getBinding<ItemAlbumPushSettingBinding>(first)!!
        val albumId = row.searchAlbum!!.collectionId
        assertTrue(row.switchView.isOpen)
        row.switchView.performClick()
        waitFor("the switch saved") {
            runBlocking { TabRepository.getUserSubscribeAlbum(UserInfo.userId!!, 1) }!!.list!!.single { it.collectionId == albumId }.is_push_notify == 2
        }
        // the switch shows it off, once the binding has rebound the row
        waitFor("the switch drawn off") { !row.searchAlbum!!.isPushOpen && !row.switchView.isOpen }

        // log out: confirmed in the dialog, the local user goes
        bindingOf<ActivitySettingBinding>(settings).tvLogout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = settings.supportFragmentManager.findFragmentByTag("logout_dialog") as CommentDeleteDialog
        dialog.binding.tvRightBtn.performClick()
        waitFor("the logout") { UserInfo.userData == null && settings.isFinishing }
    }
}
