package fm.qingting.islands.net

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.core.UserSubscribeAction
import fm.qingting.base.database.UserInfo
import fm.qingting.base.net.ListPageEntity
import fm.qingting.base.net.QTException
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.MyApplication
import fm.qingting.islands.mine.LoginActivity
import fm.qingting.islands.mine.LoginViewModel
import fm.qingting.islands.net.bean.SearchAlbum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import java.time.Duration

/**
 * The repositories as the jobs call them, through BaseViewModel.launchNet, against the stand-in
 * server: logging in with the code it recorded, subscribing, and the token and error codes.
 */
@RunWith(RobolectricTestRunner::class)
class NetJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()
    private val server get() = StandIn.server

    /** Logs in as LoginActivity does: the SMS code the server recorded, then the user row stored. */
    private fun logIn(mobile: String): String = runBlocking {
        UserRepository.getVerificationCode("+86", mobile)
        val user = UserRepository.login("+86", mobile, server.lastSmsCode(mobile))!!
        UserRepository.userDataDao.deleteAllUserData()
        UserRepository.userDataDao.insertUserData(user)
        StandIn.waitFor("the stored user") { UserInfo.userData?.accessToken == user.accessToken }
        user.userId
    }

    @Test
    fun subscribingPutsTheAlbumInTheUsersList() {
        val userId = logIn("13800000003")
        assertEquals(server.userIdOfMobile("13800000003"), userId)
        val viewModel = BaseViewModel()
        val album = SearchAlbum("203", null, null, null, null)

        UserSubscribeAction(viewModel).onSearchAlbumClick(album)
        StandIn.waitFor("the subscription") { album.is_sub }

        val list = runBlocking { TabRepository.getUserSubscribeAlbum(userId, 1) }!!
        assertEquals(listOf("203"), list.list!!.map { it.collectionId }.filter { it == "203" })
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetriedUnderOneLoading() {
        val userId = logIn("13800000004")
        val viewModel = BaseViewModel()
        val loading = mutableListOf<Boolean>()
        viewModel.loadingLiveData.observeForever { loading += it }
        var done = 0
        viewModel.launchNet(finalBlock = { done++ }, showLoading = true) { TabRepository.getUserSubscribeAlbum(userId, 1) }
        viewModel.launchNet(finalBlock = { done++ }, showLoading = true) { TabRepository.loadCates() }
        StandIn.waitFor("both answers") { done == 2 && loading.size == 2 }
        // two overlapping requests: the indicator shows once and hides once
        assertEquals(listOf(true, false), loading)

        val oldToken = UserInfo.userData!!.accessToken
        server.expireAccessToken(userId)
        val result = MutableLiveData<ListPageEntity<SearchAlbum>>()
        viewModel.launchNet(result) { TabRepository.getUserSubscribeAlbum(userId, 1) }
        StandIn.waitFor("the new token") { UserInfo.userData!!.accessToken != oldToken }
        // the retry waits 100 ms after storing the new token
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        StandIn.waitFor("the retried answer") { result.value != null }

        assertNull(viewModel.getErrorOf(result))
    }

    @Test
    fun expiredRefreshTokenOpensLoginAndWipesTheUser() {
        val userId = logIn("13800000001")
        server.expireRefreshToken(userId)
        val viewModel = BaseViewModel()
        val result = MutableLiveData<Any>()
        var serviceErr = false

        viewModel.launchNet(result) { TabRepository.getUserSubscribeAlbum(userId, 1) }
        StandIn.waitFor("the wiped user") { UserInfo.userData == null }

        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals(QTException.CODE_NEED_LOGIN, (viewModel.getErrorOf(result) as QTException).code)
        viewModel.dealNullData(result, onServiceErrBlock = { serviceErr = true })
        assertEquals(true, serviceErr)
    }

    @Test
    fun wrongCodeIsAServiceErrorAndNoNetworkANetError() {
        val mobile = "13800000002"
        val viewModel = LoginViewModel()
        viewModel.getVerificationCode(mobile)
        StandIn.waitFor("the code") { server.lastSmsCode(mobile) != null }
        val wrong = if (server.lastSmsCode(mobile) == "000000") "111111" else "000000"
        val got = mutableListOf<String>()

        viewModel.login(mobile, wrong)
        StandIn.waitFor("the refusal") { viewModel.getErrorOf(viewModel.userLiveData) != null }
        viewModel.dealNullData(viewModel.userLiveData, onServiceErrBlock = { got += "service $it" }, onNetErrBlock = { got += "net" })

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        viewModel.login(mobile, server.lastSmsCode(mobile)!!)
        StandIn.waitFor("the net error") { (viewModel.getErrorOf(viewModel.userLiveData) as? QTException)?.code == QTException.CODE_NET_ERR }
        viewModel.dealNullData(viewModel.userLiveData, onServiceErrBlock = { got += "service $it" }, onNetErrBlock = { got += "net" })

        assertEquals(listOf("service 4001008", "net"), got)
    }
}
