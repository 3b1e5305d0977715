/*
 * Declares the backend calls for SMS codes, login, logged-out playlist lookup, profile editing,
 * phone rebinding, area codes, playback statistics, push token upload, version check and unread
 * messages. Each method is a suspend function, so it must be called from a coroutine. Each method
 * returns its payload inside a BaseEntity wrapper. POST and PUT calls send their request object as
 * the body. All calls go through one shared instance built in the companion object.
 */
package fm.qingting.islands.net

import app.core.AppUrls
import fm.qingting.base.database.UserData
import fm.qingting.base.net.BaseEntity
import fm.qingting.base.net.ListPageEntity
import fm.qingting.base.net.newPlainRetrofit
import fm.qingting.islands.bean.GetSmsRequest
import fm.qingting.islands.bean.LoginRequest
import fm.qingting.islands.bean.PlayListUnLoginRequest
import fm.qingting.islands.bean.PlayerUploadPlayCountRequest
import fm.qingting.islands.bean.PlayerUploadPlayTimeRequest
import fm.qingting.islands.bean.PushTokenUploadRequest
import fm.qingting.islands.bean.UserInfoEditRequest
import fm.qingting.islands.net.bean.AreaCodeBean
import fm.qingting.islands.net.bean.GetOldPhoneNumResp
import fm.qingting.islands.net.bean.HaveUnreadMsgResp
import fm.qingting.islands.net.bean.UserDetail
import fm.qingting.islands.net.bean.VersionCheckResp
import fm.qingting.islands.player.PlayerProgramData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Every path starts with a slash, so Retrofit resolves it from the root of the host in
 * AppUrls.appHost and ignores any path segment in that base URL.
 */
interface UserService {
    //获取短信验证码
    @POST("/m-bff/v1/user/sms")
    suspend fun getVerificationCode(@Body request: GetSmsRequest): BaseEntity<Any>

    //登录
    @POST("/m-bff/v1/user/login")
    suspend fun login(@Body request: LoginRequest): BaseEntity<UserData?>

    //未登录时按id加载播放列表节目信息
    @POST("/m-bff/v1/content_playlist/program_info")
    suspend fun loadPlayListByIdsUnLogin(@Body request: PlayListUnLoginRequest): BaseEntity<ListPageEntity<PlayerProgramData>>

    //获取可编辑信息
    @GET("/m-bff/v1/user/info_simple")
    suspend fun getUserInfoInEdit(): BaseEntity<UserDetail>

    //编辑或创建用户信息
    @PUT("/m-bff/v1/user/info/edit")
    suspend fun editUserInfo(@Body request: UserInfoEditRequest): BaseEntity<Any>

    //换绑验证
    @POST("/m-bff/v1/user/verify_sms_code")
    suspend fun verifyOldPhone(@Body request: LoginRequest): BaseEntity<Any>

    //修改手机号
    @POST("/m-bff/v1/user/change_phone_number")
    suspend fun changeBindingPhone(@Body request: LoginRequest): BaseEntity<Any>

    //获取原手机号
    @GET("/m-bff/v1/user/info_phone_number")
    suspend fun getOldPhoneNum(): BaseEntity<GetOldPhoneNumResp>

    //获取国家区号列表
    @GET("/m-bff/v1/sms/area_code")
    suspend fun loadAreaCode(): BaseEntity<List<AreaCodeBean>>

    //上传播放时长数据
    @POST("/m-bff/v1/play_data/upload")
    suspend fun playerUploadPlayTime(@Body request: PlayerUploadPlayTimeRequest): BaseEntity<Any>

    //上传推送token
    @POST("/m-bff/v1/sys/push_token/upload")
    suspend fun pushTokenUpload(@Body request: PushTokenUploadRequest): BaseEntity<Any>

    //检查版本
    @GET("/m-bff/v1/config/app_version")
    suspend fun checkVersion(): BaseEntity<VersionCheckResp>

    //上传播放数量
    @POST("/m-bff/v1/content_play_num/create")
    suspend fun playerUploadPlayCount(@Body request: PlayerUploadPlayCountRequest): BaseEntity<Any>

    //是否有未读消息
    @GET("/m-bff/v1/user/message")
    suspend fun haveUnreadMsg(): BaseEntity<HaveUnreadMsgResp>

    companion object {
        // Built once, when the companion object is first used. All callers share this one proxy
        // and its base URL, so a different host needs a separate Retrofit instance.
        val INSTANCE: UserService = newPlainRetrofit(AppUrls.appHost).create(UserService::class.java)
    }
}
