/*
 * Wraps a number with the dip or sp unit; the Int forms convert to Float first, so 16.dp equals
 * 16f.dp.
 */
package app.meta

import android.util.TypedValue

val Float.dp: DensityIndependentPixel get() = DensityIndependentPixel(this, TypedValue.COMPLEX_UNIT_DIP)

val Int.dp: DensityIndependentPixel get() = toFloat().dp

val Float.sp: DensityIndependentPixel get() = DensityIndependentPixel(this, TypedValue.COMPLEX_UNIT_SP)

val Int.sp: DensityIndependentPixel get() = toFloat().sp
