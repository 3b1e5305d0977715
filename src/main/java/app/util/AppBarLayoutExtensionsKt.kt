/*
 * Two AppBarLayout extensions that register offset-change listeners. addOnExpandListener builds an
 * AppBarOffsetListener from its arguments, registers it and returns it so the caller can keep or
 * remove it. addScrollPercentListener maps each vertical offset to a collapse fraction from 0 to
 * 1.
 */
package app.util

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * 监听AppBar收起、展开状态
 */
fun AppBarLayout.addOnExpandListener(
    totalRange: Int = 0,
    yOffset: Int = 0,
    block: (Boolean) -> Unit
): AppBarOffsetListener {
    val listener = AppBarOffsetListener(this, totalRange, yOffset, block)
    addOnOffsetChangedListener(listener)
    return listener
}

/**
 * 获取AppBar滚动偏移量
 *
 * @param baseOffset 要收起总偏移量
 * @param yOffset 差值
 */
fun AppBarLayout.addScrollPercentListener(
    baseOffset: Int = 0,
    yOffset: Int = 0,
    block: (Float) -> Unit
) {
    addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
        var scrollRange = baseOffset
        var verticalOffset: Int = 0
            set(value) {
                field = value
                notifyPercent()
            }

        fun notifyPercent() {
            if (scrollRange <= 0) {
                return
            }
            // Example: scrollRange 300 and offset -150 give 0.5; offsets beyond the range are
            // capped at 1.
            val percent = (abs(verticalOffset).toFloat() / scrollRange).coerceAtMost(1F)
            block(percent)
        }

        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            // Without a positive baseOffset the range is read once, on the first callback, as
            // totalScrollRange minus yOffset.
            if (scrollRange == 0) {
                scrollRange = totalScrollRange - yOffset
            }
            this.verticalOffset = verticalOffset
        }
    })
}
