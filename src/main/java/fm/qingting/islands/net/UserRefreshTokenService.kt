package fm.qingting.islands.net

import fm.qingting.base.database.UserData
import fm.qingting.base.net.BaseEntity
import fm.qingting.base.net.newPlainRetrofit
import fm.qingting.islands.bean.RefreshTokenRequest

import app.core.AppUrls

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Kept apart from TabService because it is built by a differently configured Retrofit client.
 */
interface UserRefreshTokenService {

    /*登录刷新 token 用*/
    @POST("/m-bff/v1/auth/refresh_token")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): BaseEntity<UserData>

    /**
     * newPlainRetrofit(appHost, true) selects a client setup different from TabService's; the flag's
     * meaning lies in newPlainRetrofit.
     */
    companion object {
        val INSTANCE_TOKEN: UserRefreshTokenService =
            newPlainRetrofit(AppUrls.appHost, true)
                .create(UserRefreshTokenService::class.java)
    }
}
