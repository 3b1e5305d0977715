package app.push2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import app.meta.ProcessUtils
import app.push.PushClickHandler
import app.push.PushMessageHandler
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent

/**
 * 友盟推送的注册: 通知渠道、初始化、注册设备 token
 */
object PushRegistrar {
    /**
     * 推送通知所用的通知渠道
     */
    private const val CHANNEL_ID = "push"
    private const val CHANNEL_NAME = "推送消息"

    fun isMainProcess(context: Context): Boolean {
        return ProcessUtils.isMainProcess(context)
    }

    /**
     * 预初始化友盟(不采集信息, 同意协议前也可调用), 并建推送通知的渠道
     */
    fun initChannels(context: Context) {
        UMConfigure.preInit(context, PushConfig.APP_KEY, PushConfig.CHANNEL)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    /**
     * 同意协议后初始化友盟并注册推送; 注册成功的 token 交给 PushTokenManager 上传
     */
    fun initPush(context: Context) {
        UMConfigure.init(context, PushConfig.APP_KEY, PushConfig.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConfig.MESSAGE_SECRET)
        val pushAgent = PushAgent.getInstance(context)
        pushAgent.setNotificationChannelName(CHANNEL_NAME)
        pushAgent.messageHandler = PushMessageHandler()
        pushAgent.notificationClickHandler = PushClickHandler()
        pushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                Log.i("push", "注册成功: deviceToken = $deviceToken")
                PushTokenManager.token = deviceToken
            }

            override fun onFailure(code: String?, desc: String?) {
                Log.i("push", "注册失败: code = $code, desc = $desc")
            }
        })
    }
}
