/*
 * Receives a deep link, parses its extra query parameter into a push payload, then either routes
 * it at once or stores it and opens SplashActivity. The activity finishes itself in both cases.
 */
package fm.qingting.islands.detail

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.album.SettingsHolder
import app.base.BaseActivity
import app.page.PageRegistry
import app.push.PushExtraHolder
import app.push.PushRouter
import fm.qingting.islands.SplashActivity
import fm.qingting.islands.mfr.UMBodyExtraBean

class DeepLinkTestActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("DeepLinkTest", "onCreate: deepLinkActivity")
        //解析消息体
        val extra = this.intent.data?.getQueryParameter("extra")
        Log.i("DeepLinkTest", "deeplink.data.extra = ${extra}")
        var customBean: UMBodyExtraBean? = null
        // A missing or blank extra leaves customBean null, so no parsing is attempted.
        if (!extra.isNullOrBlank()) {
            customBean = PushRouter.parseExtra(extra)
            Log.i("DeepLinkTest", "deepLink消息解析结果: customBean = ${customBean}")
        }
        // When SettingsHolder.isEnabled is true the link is treated as a warm start and routed
        // directly; a null payload is simply dropped.
        if (SettingsHolder.isEnabled) {
            //热启动
            Log.i("DeepLinkTest", "deepLinkActivity: 热启动")
            if (customBean != null) {
                PushRouter.route(this, customBean)
            }
        } else {
            //冷启动
            Log.i("DeepLinkTest", "deepLinkActivity: 冷启动")
            // Stored even when null, which overwrites any earlier value, before SplashActivity
            // starts.
            PushExtraHolder.extra = customBean
            val intent = Intent(this, SplashActivity::class.java)
            this.startActivity(intent)
        }
        // Runs on both branches, so this activity never stays on the back stack.
        finish()
    }

    override fun getPageConfig(): PageRegistry.Page? =
        null

}
