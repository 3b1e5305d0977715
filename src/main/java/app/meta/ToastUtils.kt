/*
 * Shows a short or long toast through the shared AppContext.context, quietly skipping a zero
 * resource id or null or blank text so callers can pass optional messages.
 */
package app.meta

import android.widget.Toast
import androidx.annotation.StringRes

@JvmOverloads
fun showToastRes(
    @StringRes resId: Int,
    isLong: Boolean = false,
) {
    if (resId == 0) return
    Toast
        .makeText(AppContext.context, resId, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        .show()
}

@JvmOverloads
fun showToastText(
    text: CharSequence?,
    isLong: Boolean = false,
) {
    if (text == null || text.isBlank()) return
    Toast
        .makeText(AppContext.context, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        .show()
}
