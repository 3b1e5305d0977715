/*
 * Image span that draws its drawable vertically centred on the text line and adds horizontal
 * margins. getSize widens the span by both margins, and draw offsets the image by the left margin
 * only.
 */
package app.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

/**
 * The drawable is force-unwrapped, so passing null throws NullPointerException at construction.
 */
class MarginImageSpan @JvmOverloads constructor(
    drawable: Drawable?,
    private val mMarginLeft: Int = 0,
    private val mMarginRight: Int = 0,
) :
    ImageSpan(drawable!!) {
    private var cachedDrawable: WeakReference<Drawable>? = null

    // 缓存的 Drawable 被回收后重新获取
    private fun obtainDrawable(): Drawable {
        cachedDrawable?.get()?.let { return it }
        val loaded = drawable
        cachedDrawable = WeakReference(loaded)
        return loaded
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val drawable = drawable
        val fontMetricsInt: Paint.FontMetricsInt = paint.fontMetricsInt
        // (y+descent)+(y+ascent) sums the text's bottom and top. For example, y=100, ascent=-40
        // and descent=10 give 170, so the centre is 85. A drawable with bounds.bottom 30 gets
        // transY 70 and spans 70..100.
        val yDistance: Int = fontMetricsInt.descent + y + y + fontMetricsInt.ascent
        var transY = yDistance / 2 - (drawable.bounds.bottom / 2)

        // save and restore keep this translation from affecting whatever draws on the canvas
        // afterwards.
        canvas.save()
        canvas.translate(x + mMarginLeft, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // Adding both margins to the width makes following text start after the right margin.
        return super.getSize(paint, text, start, end, fm) + mMarginLeft + mMarginRight
    }

}
