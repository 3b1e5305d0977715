/*
 * Fills the whole view with a vertical gradient built from one colour. setMainColor builds the
 * shader and invalidates, then onDraw paints a view-sized rectangle with it. Until setMainColor
 * has run once, gradient is null and onDraw draws nothing beyond the base View.
 */
package app.player.settings

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import app.util.ScreenUtils

class GradientBarView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {
    private val paint: Paint
    private var gradient: LinearGradient? = null

    init {
        paint = Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        gradient?.let { gradient ->
            paint.shader = gradient
            canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)
        }
    }

    fun setMainColor(mainColor: Int) {
        // toInt truncates toward zero, so both gradient colours get alpha 249 with the main
        // colour's RGB.
        val lower = 249.9.toInt()
        val startColor = Color.argb(lower, Color.red(mainColor), Color.green(mainColor), Color.blue(mainColor))
        val endColor = Color.argb(lower, Color.red(mainColor), Color.green(mainColor), Color.blue(mainColor))
        val rounded = GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(startColor, endColor)
            orientation = GradientDrawable.Orientation.BOTTOM_TOP

            val r = ScreenUtils.dpToPx(50f).toFloat()
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, r, r, 0f, 0f)
        }
        // The gradient runs from y = measuredHeight up to y = 0, matching BOTTOM_TOP. The height
        // is read now and is not re-read when the view is resized.
        gradient = LinearGradient(
            0F, measuredHeight.toFloat(), 0f, 0F, startColor, endColor, Shader.TileMode.CLAMP
        )
        invalidate()
    }

}
