package fm.qingting.base.net

import java.io.IOException

/**
 * msg falls back to "qt server error" only when omitted. An explicit null stays null.
 * An IOException, so OkHttp hands one thrown by an interceptor (no network: 10001) to the caller.
 */
class QTException(
        val code: Int?,
        val second_code: Int? = null,
        msg: String? = "qt server error") : IOException(msg) {

    /**
     * Message-only form, so code and second_code are both null.
     */
    constructor(msg: String?) : this(null, null, msg)

    companion object {

        const val CODE_NET_ERR = 10001
        const val CODE_SERVICE_ERR = 10002

        const val CODE_NEED_LOGIN = 20002
        const val CODE_NEED_REFRESH_TOKEN = 20001

        const val SERVICE_ERR_CODE_ACCESS_TOKEN_INVALID = 4001005
        const val SERVICE_ERR_CODE_TOKEN_MISS = 4001006
        const val SERVICE_ERR_CODE_REFRESH_TOKEN_INVALID = 4001007  //登录信息失效,请重新登录
        const val SERVICE_ERR_CODE_LIKE_STATE_COINCIDE = 4001011 //重复点赞
        const val SERVICE_ERR_CODE_LIKE_STATE_COINCIDE_UNLIKE = 4001019 //重复取消点赞
        const val SERVICE_ERR_CODE_VERSION_CHECK_NOW_IS_NEW = 4001023 //当前最新
    }

    override fun toString(): String {
        // super.toString() already yields the class name plus message.
        return "QTException(code=$code,second_code=$second_code,msg=${super.toString()})"
    }


}
