/*
 * Handles a push notification tap delivered through UmengNotifyClickActivity. onMessage parses the
 * "body" extra as JSON into MfrMsgBodyBean and stores its extra in PushExtraHolder.extra. If
 * parsing throws, PushExtraHolder.extra is cleared, and if there is no body it is left unchanged.
 * After 800 ms the activity opens SplashActivity and finishes.
 */
package fm.qingting.islands.mfr

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.umeng.message.UmengNotifyClickActivity
import fm.qingting.base.net.MoshiObj
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.R
import fm.qingting.islands.SplashActivity
import app.push.PushExtraHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MfrMessageActivity : UmengNotifyClickActivity() {

    companion object {
        private val TAG = "cjl"
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_mipush)
    }

    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        val body = intent.getStringExtra("body")
        Log.d(TAG, "辅助弹窗body: $body")
        body?.let {
            try {
                val bodyBean =
                    MoshiObj.moshi.adapter(MfrMsgBodyBean::class.java).fromJson(body)
                Log.i("cjl", "辅助弹窗body解析结果: customBean = $bodyBean")
                // bodyBean is null when the body is the JSON literal null, so extra becomes null
                // in that case too.
                PushExtraHolder.extra = bodyBean?.extra
            } catch (e: Exception) {
                Log.i("cjl", "辅助弹窗body解析失败 e:${e.message}")
                PushExtraHolder.extra = null
            }
        }

        // 延迟800ms后在主线程打开启动页
        GlobalScope.launch {
            delay(800)
            withContext(Dispatchers.Main) {
                try {
                    startActivity(Intent(this@MfrMessageActivity, SplashActivity::class.java))
                    // Passing 0, 0 turns off the transition animation for the handoff to the
                    // splash screen.
                    overridePendingTransition(0, 0)
                    finish()
                } catch (e: Exception) {
                    // The fallback starts SplashActivity from the application context. That
                    // context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required.
                    e.printStackTrace()
                    Log.i(TAG, "onMessage: e = ${e.message}")
                    startActivity(
                        Intent(
                            GlobalInfo.application,
                            SplashActivity::class.java
                        ).apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        })
                    overridePendingTransition(0, 0)
                    finish()
                }
            }
        }


    }

}
