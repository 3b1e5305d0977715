/*
 * Packs a float and a TypedValue unit into one Long, unit in the high half and the float's raw
 * bits in the low half, and converts it to pixels with TypedValue.applyDimension and the context's
 * display metrics.
 */
package app.meta

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

@JvmInline
value class DensityIndependentPixel private constructor(val valueAndUnit: Long) {

    // Value bits in the low 32 bits, unit in the high 32 bits
    constructor(value: Float, unit: Int) : this(
        (value.toRawBits().toLong() and 0xFFFFFFFFL) or (unit.toLong() shl 32)
    )

    val value: Float
        get() = Float.fromBits(valueAndUnit.toInt())

    val unit: Int
        get() = (valueAndUnit shr 32).toInt()

    fun toPixels(context: Context): Float {
        val unit = unit
        val value = value
        return TypedValue.applyDimension(unit, value, context.resources.displayMetrics)
    }

    fun toPixelInt(context: Context): Int {
        return toPixels(context).roundToInt()
    }

}
