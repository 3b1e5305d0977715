/*
 * Adjusts status-bar appearance through the decor view's system UI flags and window flags.
 * setTransparentStatusBar overwrites every visibility flag, including the light-status-bar bit. So
 * call it before setLightStatusBar, or the light bit is lost.
 */
package app.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

object StatusBarUtils {
    fun setLightStatusBar(activity: Activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older versions return
        // with no change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // StatusBar 无法改变
            return
        }

        val window = activity.window ?: return
        val decorView: View = window.decorView
        var vis: Int = decorView.systemUiVisibility
        // OR-ing adds only the light bit and keeps the flags already set.
        vis = vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = vis
    }

    fun clearLightStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // StatusBar 无法改变
            return
        }

        val window = activity.window ?: return
        val decorView: View = window.decorView
        var vis: Int = decorView.systemUiVisibility
        // AND with the inverted mask clears only the light bit and leaves the others untouched.
        vis = vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decorView.systemUiVisibility = vis
    }

    /**
     * activity 内容延伸到状态栏下边 状态栏透明
     */
    fun setTransparentStatusBar(activity: Activity) {
        val window = activity.window ?: return
        val decorView = window.decorView
        window.clearFlags(
            (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        )
        // LAYOUT_FULLSCREEN lets content draw under the status bar; LAYOUT_STABLE keeps the
        // reported insets steady as the bars show or hide.
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.setSystemUiVisibility(option)
        // This flag lets the window draw the system bar backgrounds itself, which status-bar
        // coloring depends on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }
}
