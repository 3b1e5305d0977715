package app.push2

import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent

/**
 * 友盟推送的配置: appkey、消息密钥、渠道和运行环境
 */
object PushConfig {
    const val APP_KEY = "YOUR_UMENG_APP_KEY"
    const val MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
    const val CHANNEL = "default"

    /**
     * 测试环境时打开友盟sdk日志
     */
    fun setEnvironment(debug: Boolean) {
        UMConfigure.setLogEnabled(debug)
        PushAgent.DEBUG = debug
    }
}
