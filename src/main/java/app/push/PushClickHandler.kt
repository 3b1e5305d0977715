/*
 * Receives Umeng notification-click callbacks and sends all four overridden actions down one path.
 * Each logs the message, then handleClick reads msg_type and msg_obj from the extras and passes
 * them to PushRouter.route, which picks the page to open.
 */
package app.push

import android.content.Context
import android.util.Log
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import fm.qingting.islands.mfr.UMBodyExtraBean

/**
 * 自定义推送消息点击后的操作执行器
 *
 * 被通知的相关事件触发
 */
class PushClickHandler : UmengNotificationClickHandler() {

    /**
     * 处理通知栏点击事件
     */
    private fun handleClick(msg: UMessage?, context: Context?) {
        // A null message stops here, after the caller's log has already run.
        msg ?: return

        // A missing key gives null; a null msg_type opens nothing in route, and a null msg_obj
        // leaves it no JSON.
        val msgType = msg.extra["msg_type"]
        val msgObj = msg.extra["msg_obj"]
        Log.i("push", "点击了消息map: msg_type = $msgType,msgObj = $msgObj")
        PushRouter.route(context, UMBodyExtraBean(msgType, msgObj))
    }

    /**
     * 自定义行为的回调处理
     */
    override fun dealWithCustomAction(context: Context?, msg: UMessage?) {
        Log.i("push", "点击通知: dealWithCustomAction:msg.custom = ${msg?.custom} msg.extra = ${msg?.extra}")

        handleClick(msg, context)
    }

    /**
     * 启动应用的操作
     */
    override fun launchApp(context: Context?, msg: UMessage?) {
        Log.i("push", "点击通知: launchApp: msg.extra = ${msg?.extra}")

        handleClick(msg, context)
    }

    /**
     * 打开页面的操作
     */
    override fun openActivity(context: Context?, msg: UMessage?) {
        Log.i("push", "点击通知: openActivity: msg.extra = ${msg?.extra}")

        handleClick(msg, context)
    }

    /**
     * 打开URL的操作
     */
    override fun openUrl(context: Context?, msg: UMessage?) {
        Log.i("push", "点击通知: openUrl: msg.extra = ${msg?.extra}")
        handleClick(msg, context)
    }
}
