/*
 * A callback that receives the new status bar color as an ARGB int.
 */
package app.base

import androidx.annotation.ColorInt

interface StatusBarColorListener {
    fun onStatusBarColorChanged(@ColorInt color: Int)
}
