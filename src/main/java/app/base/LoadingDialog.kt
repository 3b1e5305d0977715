/*
 * Wraps a Dialog built from the dialog_loading layout: centered, transparent background, no
 * dimming, and closed by a touch outside it. show schedules the dialog to appear after 300 ms on
 * the main thread, through a coroutine job. dismiss cancels that job first and then hides the
 * dialog if it is showing. Both do nothing when the owner activity is null or finishing, and any
 * Throwable they raise is printed, not thrown.
 */
package app.base

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import fm.qingting.base.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingDialog (activity: Activity){
    private var dialog: Dialog?

    var job: Job? = null

    init {
        val inflater = LayoutInflater.from(activity)
        val loadingView = inflater.inflate(R.layout.dialog_loading, null, false)

        // The owner activity is recorded so that show and dismiss can check isFinishing before
        // touching the window.
        var dialog2: Dialog? = Dialog(activity)
        dialog = dialog2
        dialog2!!.ownerActivity = activity
        dialog2.setContentView(loadingView)
        dialog2.setCanceledOnTouchOutside(true)

        // A color value of 0 is fully transparent, so only the inflated layout is visible.
        dialog2.window?.setBackgroundDrawable(ColorDrawable(0))
        val wlp = dialog2.window?.attributes
        wlp?.gravity = Gravity.CENTER
        wlp?.dimAmount = 0f
        dialog2.window?.attributes = wlp
    }

    fun dismiss(){
        // Cancelling first means a pending show never appears after dismissal: show at 0 ms and
        // dismiss at 100 ms, and the dialog is never displayed.
        job?.cancel()
        try {
            val activity = dialog?.ownerActivity
            if (activity != null && !activity.isFinishing) {
                dialog?.let {
                    if (it.isShowing) it.dismiss()
                }
            }
        } catch (e: Throwable){
            e.printStackTrace()
        }
    }

    fun show(){
        // Clearing job after display marks that no delayed show is pending.
        fun callback() {
            dialog?.show()
            job = null
        }

        try {
            val activity = dialog?.ownerActivity
            if (activity != null && !activity.isFinishing) {
                dialog?.let {
                    // No new job is started while the dialog is visible; a second call before the
                    // delay ends cancels the first job before starting its own.
                    if (!it.isShowing) {
                        // 延迟显示，避免短时间加载时弹窗闪烁
                        job?.cancel()
                        // The job is not tied to any lifecycle; the only thing that cancels it is
                        // the cancel call in show or dismiss.
                        job = GlobalScope.launch(Dispatchers.Main) {
                            delay(300)
                            callback()
                        }
                    }
                }
            }
        } catch (e: Throwable){
            e.printStackTrace()
        }
    }
}
