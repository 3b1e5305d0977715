/*
 * Wraps the user-related endpoints as suspend functions, each of which builds a request bean from
 * its arguments where one is needed. Each function calls the matching method on
 * UserService.INSTANCE, or on UserRefreshTokenService.INSTANCE_TOKEN for token refresh, and
 * returns what filtCode, inherited from ResultFilter, yields for that response. The object also
 * holds the user database DAO, which initUserDB must set before userDataDao is read. Some calls
 * read shared state at call time: UserInfo, the device id, and a play-list id string in
 * SharedPrefs.
 */
package fm.qingting.islands.net

import android.content.Context

import fm.qingting.base.database.FlowDatabase
import fm.qingting.base.database.UserData
import fm.qingting.base.database.UserDataDao
import fm.qingting.base.database.UserInfo
import fm.qingting.base.net.DeviceInfo
import fm.qingting.base.net.ListPageEntity
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.bean.GetSmsRequest
import fm.qingting.islands.bean.LoginRequest
import fm.qingting.islands.bean.PlayListUnLoginRequest
import fm.qingting.islands.bean.PlayerUploadPlayCountRequest
import fm.qingting.islands.bean.PlayerUploadPlayTimeRequest
import fm.qingting.islands.bean.PushTokenUploadRequest
import fm.qingting.islands.bean.RefreshTokenRequest
import fm.qingting.islands.bean.UserInfoEditRequest
import fm.qingting.islands.net.bean.AreaCodeBean
import fm.qingting.islands.net.bean.GetOldPhoneNumResp
import fm.qingting.islands.net.bean.HaveUnreadMsgResp
import fm.qingting.islands.net.bean.UserDetail
import fm.qingting.islands.net.bean.VersionCheckResp
import fm.qingting.islands.player.PlayerProgramData
import app.base.ResultFilter
import app.util.SharedPrefs

/**
 * 用户相关的公共数据层，集合了几个用户接口
 */
object UserRepository : ResultFilter() {

    /**
     * 用户信息所在的数据库访问对象
     */
    lateinit var userDataDao: UserDataDao

    fun initUserDB(context: Context) {
        // Assigns the lateinit DAO from the FlowDatabase instance for this context; reading
        // userDataDao before this runs throws UninitializedPropertyAccessException.
        userDataDao = FlowDatabase.getInstance(context).userDataDao()
    }

    /**
     * 加载区号
     */
    suspend fun loadAreaCode(): List<AreaCodeBean>? {
        // The return type is nullable, so callers must handle a null result rather than assume a
        // list.
        return filtCode(UserService.INSTANCE.loadAreaCode())
    }

    /**
     * 获取验证码
     */
    suspend fun getVerificationCode(areaCode: String, mobile: String): Any? {
        // Bundles area code and number into one GetSmsRequest body; the result is typed Any?, so
        // callers get no payload fields from it.
        return filtCode(UserService.INSTANCE.getVerificationCode(GetSmsRequest(areaCode, mobile)))
    }

    /**
     * 校验验证码是否正确
     */
    suspend fun verifyOldPhone(
        areaCode: String,
        mobile: String,
        code: String
    ): Any? {
        // Reuses LoginRequest as the body, the same three-field shape that login and
        // changeBindingPhone send.
        return filtCode(
            UserService.INSTANCE.verifyOldPhone(
                LoginRequest(
                    areaCode,
                    mobile,
                    code
                )
            )
        )
    }

    /**
     * 手机验证码完成登录
     */
    suspend fun login(areaCode: String, mobile: String, code: String): UserData? {
        // Returns the filtered UserData without storing it in userDataDao or UserInfo, so
        // persisting the session is up to the caller.
        return filtCode(
            UserService.INSTANCE.login(
                LoginRequest(
                    areaCode,
                    mobile,
                    code
                )
            )
        )
    }

    /**
     * 刷新token，这里使用了不同的实例对象来请求
     */
    suspend fun refreshToken(): UserData? {
        // Uses UserRefreshTokenService.INSTANCE_TOKEN instead of UserService.INSTANCE; the !!
        // throws NullPointerException when UserInfo.userData is null, so this requires loaded user
        // data.
        return filtCode(
            UserRefreshTokenService.INSTANCE_TOKEN.refreshToken(
                RefreshTokenRequest(
                    UserInfo.userData!!.userName
                )
            )
        )
    }

    /**
     * 编辑用户信息
     */
    suspend fun editUserInfo(userName: String, signature: String, gender: Int, avatar: String?): Any? {
        // Only avatar is nullable, and it is forwarded unchanged into UserInfoEditRequest.
        return filtCode(
            UserService.INSTANCE.editUserInfo(
                UserInfoEditRequest(
                    userName,
                    signature,
                    gender,
                    avatar
                )
            )
        )
    }

    /**
     * 获取老手机号
     */
    suspend fun getOldPhoneNum(): GetOldPhoneNumResp? {
        return filtCode(UserService.INSTANCE.getOldPhoneNum())
    }

    /**
     * 获取编辑的用户信息
     */
    suspend fun getUserInfoInEdit(): UserDetail? {
        return filtCode(UserService.INSTANCE.getUserInfoInEdit())
    }

    /**
     * 修改绑定的手机号
     */
    suspend fun changeBindingPhone(
        areaCode: String,
        mobile: String,
        code: String
    ): Any? {
        // Sends the same LoginRequest shape as login, but to the binding-change endpoint.
        return filtCode(
            UserService.INSTANCE.changeBindingPhone(
                LoginRequest(
                    areaCode,
                    mobile,
                    code
                )
            )
        )
    }

    /**
     * 版本升级检查
     */
    suspend fun checkVersion(): VersionCheckResp? {
        return filtCode(UserService.INSTANCE.checkVersion())
    }

    /**
     * 是否有未读消息
     */
    suspend fun haveUnreadMsg(): HaveUnreadMsgResp? {
        return filtCode(UserService.INSTANCE.haveUnreadMsg())
    }

    /**
     * 上传播放次数
     */
    suspend fun playerUploadPlayCount(albumId: String?, programId: String): Any? {
        // albumId may be null while programId is required; both go straight into the request.
        return filtCode(
            UserService.INSTANCE.playerUploadPlayCount(
                PlayerUploadPlayCountRequest(
                    albumId,
                    programId
                )
            )
        )
    }

    /**
     * 上传播放时长
     */
    suspend fun playerUploadPlayTime(programId: String, duration: Int, currPoint: Int): Any? {
        // duration and currPoint pass through as plain Ints, with no range check or unit
        // conversion here.
        return filtCode(
            UserService.INSTANCE.playerUploadPlayTime(
                PlayerUploadPlayTimeRequest(
                    programId,
                    duration,
                    currPoint
                )
            )
        )
    }

    /**
     * 获取通过id查询的播放列表
     */
    suspend fun loadPlayListByIdsUnLogin(): ListPageEntity<PlayerProgramData>? {
        // Reads the stored id string under SP_PLAY_LIST_IDS using GlobalInfo.application as the
        // context, so no Context parameter is needed.
        val ids = SharedPrefs.get<String>(GlobalInfo.application, "SP_PLAY_LIST_IDS", "")
        // The string is forwarded unparsed as the only field of PlayListUnLoginRequest.
        return filtCode(UserService.INSTANCE.loadPlayListByIdsUnLogin(PlayListUnLoginRequest(ids)))
    }

    /**
     * 上传推送token
     */
    suspend fun pushTokenUpload(pushToken: String): Any? {
        // The device id and UserInfo.userId are read at the moment of the call, so the upload
        // carries whatever userId holds then.
        return filtCode(
            UserService.INSTANCE.pushTokenUpload(
                PushTokenUploadRequest(
                    pushToken,
                    DeviceInfo.getDeviceId(),
                    UserInfo.userId
                )
            )
        )
    }
}
