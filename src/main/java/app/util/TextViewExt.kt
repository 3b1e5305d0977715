/*
 * Provides TextView helpers for ellipsis detection, removing the line limit, and switching between
 * the default bold and normal typefaces.
 */
package app.util

import android.graphics.Typeface
import android.widget.TextView

fun TextView.hasEllipsisText(): Boolean {
    // Only the last line is checked. The result is false before the first layout pass, while
    // layout is still null.
    return layout?.let { layout.getEllipsisCount(it.lineCount - 1) > 0 } ?: false
}

fun TextView.resetMaxLine() {
    maxLines = Int.MAX_VALUE
}

fun TextView.setTextBold(isBold: Boolean) {
    typeface = if (isBold) {
        // The default typeface replaces any custom font family the view had.
        Typeface.defaultFromStyle(Typeface.BOLD)
    } else {
        Typeface.defaultFromStyle(Typeface.NORMAL)
    }
}
