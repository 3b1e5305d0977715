/*
 * Handles Umeng pass-through messages by parsing the custom string with PushRouter.parseExtra and
 * signalling an event bus chosen by msg_type. Type 1001 sets UserEventBus to true and 1002 sets
 * SubscribeEventBus to true. Other types, and blank or unparseable payloads, signal nothing.
 * getNotification only logs and returns the SDK default.
 */
package app.push

import android.app.Notification
import android.content.Context
import android.util.Log
import app.update.SubscribeEventBus
import app.update.UserEventBus
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage

/**
 * 自定义推送消息处理器
 */
class PushMessageHandler : UmengMessageHandler() {

    /**
     * 处理友盟sdk中的透传消息
     */
    override fun dealWithCustomMessage(context: Context?, umMsg: UMessage?) {
        Log.i("push", "透传消息: msg.custom = ${umMsg?.custom},extra = ${umMsg?.extra}")

        // 从msg的custom字段获取额外信息对象
        val custom = umMsg?.custom ?: return
        if (custom.isBlank()) {
            return
        }

        // A parse failure returns null here, and a null bean falls through to the else branch.
        val customBean = PushRouter.parseExtra(custom)

        Log.i("push", "透传消息解析结果: customBean = $customBean")

        // 按消息类型通知对应的事件总线
        when (customBean?.msg_type) {
            "1001" -> {
                UserEventBus.get().value = true
            }
            "1002" -> {
                SubscribeEventBus.get().value = true
            }
            else -> return
        }
    }

    override fun getNotification(context: Context?, umMsg: UMessage?): Notification? {
        Log.i("push", "获取到消息")
        return super.getNotification(context, umMsg)
    }
}
