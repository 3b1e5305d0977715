/*
 * Tracks an AppBarLayout's vertical offset and reports through callback each time the derived
 * expanded state flips. Each offset change stores the offset, whose setter recomputes expanded,
 * and expanded's setter calls callback only when the value changes.
 */
package app.util

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AppBarOffsetListener(
    val appBarLayout: AppBarLayout, var scrollRange: Int = 0, val baseOffset: Int = 0,
    val callback: (expanded: Boolean) -> Unit
) : AppBarLayout.OnOffsetChangedListener {
    var verticalOffset: Int = 0
        set(value) {
            field = value
            updateExpanded()
        }
    var expanded: Boolean = true
        set(value) {
            if (value != field) {
                field = value
                callback(value)
            }
        }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The range is computed only while it is still zero, so a range passed in stays. A result
        // of zero is retried on the next offset.
        if (scrollRange == 0) {
            scrollRange = appBarLayout.totalScrollRange - baseOffset
        }
        this.verticalOffset = verticalOffset
    }

    // Expanded while not scrolled at all, or while the offset stays within the scroll range
    fun updateExpanded() {
        // E.g. with scrollRange 300, offset -299 keeps expanded true and -300 makes it false. With
        // a range of zero or less, only offset 0 counts as expanded.
        this.expanded = verticalOffset == 0 || (scrollRange > 0 && scrollRange > abs(verticalOffset))
    }
}
