/*
 * Measures the screen once, in the constructor, and caches pixel sizes for the usable screen, the
 * full display, the status bar and the navigation bar; the setters are private and the update
 * methods run only from init, so the values are not refreshed later. The init order matters:
 * displayMetrics must be set before the status bar step, whose fallback calls dp2px, and the
 * screen sizes must be read before the navigation bar step, whose fallback subtracts them. It also
 * offers dp/sp/px conversions based on the same DisplayMetrics, and brand checks read from Build.
 */
package app.screen

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import app.rx.schedulers.orZero
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 屏幕测量
 */
class ScreenMetrics(context: Context) {

    /**
     * 屏幕宽度
     */
    var screenWidth: Int = 0
        private set

    /**
     * 屏幕高度
     */
    var screenHeight: Int = 0
        private set

    /**
     * 真实宽度
     */
    var realWidth: Int = 0
        private set

    /**
     * 真实高度
     */
    var realHeight: Int = 0
        private set

    /**
     * 状态栏高度
     */
    var statusBarHeight: Int = 0
        private set

    /**
     * 底部虚拟导航栏高度
     */
    var navigationBarHeight: Int = 0
        private set

    /**
     * 显示对象度量
     */
    val displayMetrics: DisplayMetrics

    /**
     * Each update step reads through the application context, so nothing here keeps the passed
     * context itself.
     */
    init {
        val resources = context.resources
        // 获取屏幕显示对象度量
        displayMetrics = resources.displayMetrics
        updateStatusBarHeight(context.applicationContext)
        updateScreenSize(context.applicationContext)
        updateNavigationBarHeight(context.applicationContext)
    }

    private fun readNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        // getIdentifier returns 0 when the system has no such dimen, which is treated as height 0.
        val id =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) {
            resources.getDimensionPixelSize(id)
        } else 0
    }

    private fun hasNavigationBar(context: Context): Boolean {
        // A navigation bar is assumed only when the device has neither a permanent menu key nor a
        // hardware back key.
        val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        var ret = false
        if (!hasMenuKey && !hasBackKey) ret = true
        return ret
    }

    private fun updateNavigationBarHeight(context: Context) {
        if (!hasNavigationBar(context)) {
            navigationBarHeight = 0
            return
        }
        val realNavigationBarHeight = readNavigationBarHeight(context)
        if (realNavigationBarHeight > 0) {
            navigationBarHeight = realNavigationBarHeight
        } else {
            // Fallback when the dimen is missing: the gap between full and usable height, e.g.
            // 2400 - 2256 = 144.
            navigationBarHeight = realHeight - screenHeight
        }
    }

    /**
     * 更新屏幕大小
     * @param context 上下文
     */
    private fun updateScreenSize(context: Context) {
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        // getRealMetrics reports the full display size, while the resource metrics above give the
        // usable area; the nav-bar fallback uses the gap between the two.
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val realMetrics = DisplayMetrics()
        display.getRealMetrics(realMetrics)
        realWidth = realMetrics.widthPixels
        realHeight = realMetrics.heightPixels
    }

    /**
     * 更新状态栏高度
     * @param context 上下文
     */
    @SuppressLint("PrivateApi")
    private fun updateStatusBarHeight(context: Context) {
        val resources = context.resources
        // 获得状态栏高度
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        } else {
            try {
                // Fallback through reflection: the field's value is read as a resource id; any
                // failure is swallowed and leaves the height at 0.
                val clazz = Class.forName("com.android.internal.R\$dimen")
                val obj = clazz.newInstance()
                val field = clazz.getField("status_bar_height")
                val x = field[obj]?.toString()?.toInt().orZero()
                if (x > 0) {
                    statusBarHeight = resources.getDimensionPixelSize(x)
                }
            } catch (ignored: Exception) {
            }
        }
        // Last resort of 20dp, e.g. at density 2.75: 20 * 2.75 + 0.5 = 55.5, rounded to 56 px.
        if (statusBarHeight <= 0) {
            statusBarHeight = dp2px(20f)
        }
    }

    /**
     * dp转换px
     * @param dpValue dp值
     */
    fun dp2px(dpValue: Float): Int {
        val scale = displayMetrics.density
        return (dpValue * scale + 0.5f).roundToInt()
    }

    /**
     * px转换dp
     * @param pxValue px值
     */
    fun px2dp(pxValue: Int): Float {
        // No rounding, so 90 px at density 3 gives 30.0 dp.
        val scale = displayMetrics.density
        return pxValue / scale
    }

    /**
     * sp值转换px
     * 根据手机的分辨率从 sp 的单位 转成为 px
     * @param spValue sp值
     */
    fun sp2px(spValue: Float): Int {
        // scaledDensity follows the user's font size setting, unlike density used by dp2px.
        val fontScale = displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).roundToInt()
    }

    /**
     * px转换sp
     * @param pxValue px值
     */
    fun px2sp(pxValue: Int): Float {
        val fontScale = displayMetrics.scaledDensity
        return pxValue / fontScale
    }

    /**
     * 是否是华为手机
     */
    val isHuawei: Boolean
        get() {
            val brand =
                Build.BRAND // 获取设备品牌
            // A case-sensitive substring match on Build.BRAND; the same holds for isOppo and
            // isVivo.
            return brand.contains("huawei") || brand.contains("honor")
        }

    /**
     * 是否是OPPO手机
     */
    val isOppo: Boolean
        get() {
            val brand =
                Build.BRAND // 获取设备品牌
            return brand.contains("oppo")
        }

    /**
     * 是否是vivo手机
     */
    val isVivo: Boolean
        get() {
            val brand =
                Build.BRAND // 获取设备品牌
            return brand.contains("vivo") || brand.contains("bbk")
        }

    /**
     * 是否是小米手机
     */
    val isXiaomi: Boolean
        get() =
            Build.MANUFACTURER.lowercase(Locale.getDefault()) == "xiaomi"
}
