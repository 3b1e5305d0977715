/*
 * Finds, in initStatusBar, a way to switch status bar icons between dark and light, records it in
 * darkModeType, and applies it in setLightStatusBar. initStatusBar must run first: it fills the
 * reflective method, field and darkIconFlag that the vendor paths read, and until then
 * setLightStatusBar does nothing. All state lives in this object, so the latest initStatusBar call
 * counts for every activity.
 */
package app.meta

import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import java.lang.reflect.Field
import java.lang.reflect.Method

object StatusBarUtils {

    /**
     * 方案：
     *     1. 检查MIUI及Meizu Flyme实现状态栏字体颜色切换;
     *     2. 若无法反射到, android 6.0以上版本使用官方 API, 切换状态栏字体颜色.
     *     3. 其他情况不做处理
     **/
    private const val MODE_NONE = 0
    private const val MODE_MIUI = 1
    private const val MODE_MEIZU = 2
    private const val MODE_MARSHMALLOW = 3
    private const val MODE_LOLLIPOP = 4
    private const val MODE_DEFAULT = 5

    /**
     * Only MODE_MIUI, MODE_MEIZU and MODE_MARSHMALLOW lead to any action in setLightStatusBar.
     */
    private var darkModeType: Int = MODE_NONE

    /**
     * Stays 0 below API 19 or when the platform status_bar_height dimen is missing.
     */
    @JvmStatic
    var statusBarHeight: Int = 0
        private set

    /** MIUI 设置 状态栏颜色 */
    private lateinit var method: Method
    /**
     * Dark-icon bit read by reflection in trySetMiuiFlags or trySetMeizuFlags.
     */
    private var darkIconFlag: Int = 0

    /** Flyme 特征 */
    private lateinit var field: Field

    fun initStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val res = activity.resources
            val resId = res.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) {
                statusBarHeight = res.getDimensionPixelSize(resId)
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            darkModeType = MODE_NONE
            return
        }
        val window = activity.window
        // Probes stop at the first success, and successful ones also change the window. On API 23+
        // the marshmallow probe always succeeds, so the meizu and lollipop probes run only on API
        // 19 to 22, and MODE_DEFAULT arises only on API 19 and 20.
        darkModeType = if (trySetMiuiFlags(window)) {
            MODE_MIUI
        } else if (trySetMarshmallowFlags(window)) {
            MODE_MARSHMALLOW
        } else if (trySetMeizuFlags(window)) {
            MODE_MEIZU
        } else if (trySetLollipopFlags(window)) {
            MODE_LOLLIPOP
        } else {
            MODE_DEFAULT
        }
    }

    /**
     * 设置状态栏 黑色字体图标， 适配4.4以上版本MIUI、Flyme和6.0以上版本其他Android
     *
     * @param isFontColorDark true 表深色字体图标
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun setLightStatusBar(activity: Activity, isFontColorDark: Boolean) {
        // 根据 darkModeType 触发相应操作方法
        when (darkModeType) {
            MODE_MIUI -> setMiuiLightStatusBar(activity, isFontColorDark)
            MODE_MEIZU -> setMeizuLightStatusBar(activity, isFontColorDark)
            // MODE_MARSHMALLOW is set only after API 23+ was confirmed, which keeps this call from
            // running on older releases.
            MODE_MARSHMALLOW -> setMarshmallowLightStatusBar(activity, isFontColorDark)
            else -> {}
        }
    }

    /**
     * Succeeds only if WindowManager.LayoutParams declares both meizuFlags and
     * MEIZU_FLAG_DARK_STATUS_BAR_ICON; no window flags are changed.
     */
    private fun trySetMeizuFlags(window: Window): Boolean {
        try {
            val layoutParams = window.attributes
            val layoutParamsExCls = Class.forName("android.view.WindowManager\$LayoutParams")
            val meizuFlagsField = layoutParamsExCls.getDeclaredField("meizuFlags")
            // Made accessible so setMeizuLightStatusBar can read and write it on the window's
            // attributes.
            this@StatusBarUtils.field = meizuFlagsField.apply { isAccessible = true }
            val statusBarLightFieldFlag =
                layoutParamsExCls.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            darkIconFlag = statusBarLightFieldFlag.getInt(layoutParams)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    private fun trySetLollipopFlags(window: Window): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Draws the bar background itself and, with these visibility flags, lays content out
            // behind the status bar; the marshmallow variant differs in its API gate and in using
            // color zero.
            window.statusBarColor = 0x66000000
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            return true
        }
        return false
    }

    @Suppress("SameParameterValue")
    private fun trySetMarshmallowFlags(window: Window): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = 0x00000000
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            return true
        }
        return false
    }

    /**
     * Needs a setExtraFlags(int, int) method on the window's runtime class and the
     * EXTRA_FLAG_STATUS_BAR_DARK_MODE constant; on success it also runs the marshmallow setup,
     * which does nothing below API 23.
     */
    private fun trySetMiuiFlags(window: Window): Boolean {
        val cls: Class<*> = window.javaClass
        try {
            // 获取 setExtraFlags 的反射
            val setExtraFlagsMethodParams = arrayOf(
                Integer.TYPE,
                Integer.TYPE
            )
            val setExtraFlagsMethod = cls.getMethod(
                "setExtraFlags",
                *setExtraFlagsMethodParams,
            )
            this@StatusBarUtils.method = setExtraFlagsMethod
            // 获取 EXTRA_FLAG_STATUS_BAR_DARK_MODE
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val darkModeFlag =
                layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            darkIconFlag = darkModeFlag.getInt(layoutParams)
            trySetMarshmallowFlags(window)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    private fun setMeizuLightStatusBar(activity: Activity, isFontColorDark: Boolean) {
        try {
            val windowParams = activity.window
            val layoutParams = windowParams.attributes
            // Only darkIconFlag changes and other bits are kept: flags 0b0101 with darkIconFlag
            // 0b0010 give 0b0111 for dark icons and 0b0101 for light.
            var meizuFlags = field.getInt(layoutParams)
            if (isFontColorDark) {
                meizuFlags = meizuFlags or darkIconFlag
            } else {
                meizuFlags = meizuFlags and darkIconFlag.inv()
            }
            field.set(layoutParams, meizuFlags)
            // Setting attributes back pushes the edited params to the window.
            activity.window.attributes = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setMarshmallowLightStatusBar(
        activity: Activity,
        isFontColorDark: Boolean
    ) {
        val window = activity.window
        val decorView = window.decorView
        // 当前系统 UI 状态
        var systemUi: Int = decorView.systemUiVisibility
        // Only the light-status-bar bit is toggled; layout flags set while probing stay.
        systemUi = if (isFontColorDark) {
            systemUi or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            systemUi and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = systemUi
    }

    private fun setMiuiLightStatusBar(activity: Activity, isFontColorDark: Boolean) {
        try {
            val flag = if (isFontColorDark) {
                darkIconFlag
            } else {
                0
            }
            method.invoke(activity.window, flag, darkIconFlag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even if the reflective call failed, so on API 23+ the standard flag is applied too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setMarshmallowLightStatusBar(activity, isFontColorDark)
        }
    }
}
