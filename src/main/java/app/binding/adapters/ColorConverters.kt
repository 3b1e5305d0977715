/*
 * Converts color strings in binding expressions into single-color ColorStateLists, with null for
 * null input.
 */
package app.binding.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.databinding.BindingConversion

/**
 * 颜色binding转换方法。将字符串颜色值通过ColorStateList.valueOf转换为ColorStateList，null或无效的颜色字符串转换为null
 */
@BindingConversion
fun String?.toColorStateList(): ColorStateList? {
    val color = this ?: return null
    // Malformed strings make Color.parseColor throw; both exceptions are caught so a bad value
    // yields null instead of a crash.
    val parsed = try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        return null
    } catch (e: IndexOutOfBoundsException) {
        return null
    }
    return ColorStateList.valueOf(parsed)
}
