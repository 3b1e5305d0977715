package fm.qingting.islands.net

import app.base.ResultFilter
import fm.qingting.base.database.UserData
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.bean.RefreshTokenRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class TokenRefreshTest {

    @Test
    fun refreshSendsTheStoredTokensAndGivesTheNewAccessToken() = runBlocking {
        LocalApi.server
        UserInfo.userLD.value = UserData("u1", "old-access", "", "old-refresh", "nick")
        LocalApi.answer(0, "", """{"podcast_id":"u1","access_token":"new-access","head_url":"","refresh_token":"old-refresh","nickname":"nick"}""")

        val data = ResultFilter().filtCode(UserRefreshTokenService.INSTANCE_TOKEN.refreshToken(RefreshTokenRequest("nick")))

        assertEquals("new-access", data!!.accessToken)
        val request = LocalApi.server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/m-bff/v1/auth/refresh_token", request.path)
        assertEquals("old-access", request.getHeader("access_token"))
        assertEquals("old-refresh", request.getHeader("refresh_token"))
        assertEquals("u1", request.getHeader("user_id"))
        assertEquals("""{"nick_name":"nick"}""", request.body.readUtf8())
    }
}
