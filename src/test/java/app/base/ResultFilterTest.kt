package app.base

import fm.qingting.base.database.UserData
import fm.qingting.base.database.UserInfo
import fm.qingting.base.net.QTException
import fm.qingting.islands.bean.RefreshTokenRequest
import fm.qingting.islands.net.LocalApi
import fm.qingting.islands.net.NetTestApp
import fm.qingting.islands.net.UserRefreshTokenService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class ResultFilterTest {

    /** The error the filter raises for a server answer with this errcode. */
    private fun errorFor(errcode: Int): QTException {
        LocalApi.answer(errcode, "msg $errcode")
        val error = runCatching {
            runBlocking {
                ResultFilter().filtCode(UserRefreshTokenService.INSTANCE_TOKEN.refreshToken(RefreshTokenRequest("nick")))
            }
        }.exceptionOrNull()
        LocalApi.server.takeRequest(5, TimeUnit.SECONDS)
        return error as QTException
    }

    @Test
    fun serverCodesBecomeRefreshLoginOrServiceErrors() {
        LocalApi.server
        UserInfo.userLD.value = UserData("u1", "a", "", "r", "nick")

        // access token expired: refresh, then retry
        assertEquals(QTException.CODE_NEED_REFRESH_TOKEN, errorFor(4001005).code)
        // token missing or refresh token invalid: log in again
        assertEquals(QTException.CODE_NEED_LOGIN, errorFor(4001006).code)
        assertEquals(QTException.CODE_NEED_LOGIN, errorFor(4001007).code)
        // any other code is a service error that carries the server's code and message
        val other = errorFor(4001023)
        assertEquals(QTException.CODE_SERVICE_ERR, other.code)
        assertEquals(4001023, other.second_code)
        assertEquals("msg 4001023", other.message)
    }
}
