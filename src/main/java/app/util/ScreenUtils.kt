/*
 * Screen metric helpers: dp values are scaled by the system display density, not by any passed
 * Context. Width and height come from the real display size of an Activity's window.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import kotlin.math.roundToInt

object ScreenUtils {

    /**
     * Uses the system resources' density with rounding, so 1.5 dp at density 3.0 gives 4.5 and
     * rounds to 5.
     */
    @JvmStatic
    fun dpToPx(dpValue: Float): Int = (dpValue * getDensity()).roundToInt()

    fun dpToPxInt(dpValue: Int): Int = dpToPx(dpValue.toFloat())

    fun isShortScreen(context: Context): Boolean {
        // Short means height/width below about 1.83; 1920x1080 gives 1.78 (short) and 2340x1080
        // gives 2.17. A non-Activity context gives 0/0f, which is NaN, so this returns false.
        return getScreenHeight(context) / getScreenWidth(context).toFloat() < 11f / 6f
    }

    fun getDensity(): Float {
        return Resources.getSystem().displayMetrics.density
    }

    fun getScreenWidth(context: Context): Int {
        val point = Point()
        (context as? Activity)?.windowManager?.defaultDisplay?.getRealSize(point)
        return point.x
    }

    fun getScreenHeight(context: Context): Int {
        val point = Point()
        (context as? Activity)?.windowManager?.defaultDisplay?.getRealSize(point)
        return point.y
    }
}
