/*
 * Uploads the push token to UserRepository on a GlobalScope coroutine, and defers the upload when
 * no token is known yet. uploadToken marks uploadPending instead of uploading. The token setter
 * then calls uploadToken, but only if the old value was null and an upload was pending.
 */
package app.push2

import androidx.lifecycle.Observer
import fm.qingting.base.database.UserData
import fm.qingting.islands.net.UserRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 上传推送 token；token 尚未设置时先标记待上传，设置 token 后再上传
 */
object PushTokenManager {
    /**
     * 用户数据观察者
     */
    var userData: Observer<UserData>? = null

    /**
     * 等待 token 设置后再上传
     */
    var uploadPending = false

    var token: String? = null
        set(value) {
            // The flags are read before field is overwritten. A later change from one non-null
            // token to another never re-uploads.
            val wasNull = field == null && uploadPending
            field = value
            if (wasNull) {
                uploadToken()
            }
        }

    fun uploadToken() {
        if (token == null) {
            uploadPending = true
            return
        }
        uploadPending = false
        GlobalScope.launch {
            try {
                UserRepository.pushTokenUpload(token!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
