/*
 * Receives share results, and only a successful result does anything: it runs the stored callback
 * and then shows a short toast. ShareHelper keeps one instance, so each setCallback replaces the
 * earlier callback.
 */
package app.share

import android.widget.Toast
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import fm.qingting.base.view.GlobalInfo

class ShareListener : UMShareListener {

    private var callback: (() -> Unit)? = null

    fun setCallback(onSuccess: (() -> Unit)?): ShareListener {
        this.callback = onSuccess
        return this
    }

    override fun onResult(p0: SHARE_MEDIA?) {
        callback?.invoke()
        Toast.makeText(GlobalInfo.application, "分享成功", Toast.LENGTH_SHORT).show()
    }

    override fun onCancel(p0: SHARE_MEDIA?) {

    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

    }

    override fun onStart(p0: SHARE_MEDIA?) {
    }
}
