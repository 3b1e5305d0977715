package app.update

import android.util.Log
import androidx.lifecycle.MutableLiveData
import fm.qingting.islands.net.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 用户消息状态：是否有未读通知或新粉丝（"我的"tab 上的红点）
 */
object UserEventBus {

    private val haveUnreadLD = MutableLiveData<Boolean>()

    fun get(): MutableLiveData<Boolean> = haveUnreadLD

    /**
     * 登录后查询一次是否有未读消息
     */
    fun onLogin() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                UserRepository.haveUnreadMsg()?.let { haveUnreadLD.postValue(it.HasMessage) }
            } catch (e: Exception) {
                Log.e("dev", "haveUnreadMsg error: $e")
            }
        }
    }
}
