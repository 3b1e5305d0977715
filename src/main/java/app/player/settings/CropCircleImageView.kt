/*
 * Draws the view's bitmap drawable as a circle inset by a gap on every side, and can erase a
 * crescent from its left edge. onDraw scales the bitmap to the inset size on the first draw and
 * caches it along with its shader, so later draws reuse both. All drawing happens in an offscreen
 * layer that is merged back at the end.
 */
package app.player.settings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import fm.qingting.base.R

// 裁剪为圆形的ImageView
class CropCircleImageView
@JvmOverloads
constructor(
    context: Context, private val useXfermodeCrop: Boolean = true,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shader: BitmapShader? = null
    private var gap: Float = context.resources.getDimension(R.dimen.overLayCircleImageViewGap)
    private var overlaySize: Float = context.resources.getDimension(R.dimen.overLayCircleImageViewOverLaySize)
    // DST_OUT erases the layer's existing pixels wherever the second circle is drawn, which leaves
    // the crescent cut.
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    private var cacheBitmap: Bitmap? = null

    private fun createShader(bitmap: Bitmap) = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).also {
        shader = it
    }

    private fun scaleBitmap(resBitmap: Bitmap): Bitmap =
        Bitmap.createScaledBitmap(
            resBitmap,
            (measuredWidth - 2 * gap).toInt(),
            (measuredHeight - 2 * gap).toInt(),
            true
        ).also {
            cacheBitmap = it
        }

    override fun onDraw(canvas: Canvas) {
        // Scaling runs only while no cached bitmap exists. When the drawable is not a
        // BitmapDrawable, onDraw returns early and draws nothing.
        val bitmap = cacheBitmap ?: run {
            val resBitmap = (drawable as? BitmapDrawable ?: return).bitmap
            scaleBitmap(resBitmap)
        }
        paint.shader = shader ?: createShader(bitmap)
        paint.isFilterBitmap = false

        //saveLayer在离屏缓冲创建一个图层，之后的绘制操作都在离屏缓冲区，而不是在canvas原始的buffer上，这部分了解过程
        //就行，后面创建的图层Bitmap会自动合并到父图层去
        val layer = canvas.saveLayer(
            0f, 0f, measuredWidth.toFloat(),
            measuredHeight.toFloat(), paint
        )

        val saved = canvas.save()
        // The shader's bitmap is width minus 2*gap wide and starts at the translated origin. The
        // circle is centred at the view middle with radius width/2 - gap, so it covers exactly
        // that bitmap.
        canvas.translate(gap, gap)
        //绘制圆形头像
        try {
            canvas.drawCircle(
                measuredWidth / 2f - gap, measuredHeight / 2f - gap, measuredWidth / 2f - gap,
                paint
            )
        } finally {
            canvas.restoreToCount(saved)
        }


        //绘制叠加物
        if (useXfermodeCrop) {
            paint.xfermode = xfermode//设置混合模式
            // The shift moves the circle's centre to overlaySize - width/2, which puts its right
            // edge at overlaySize. For example, with width 100 and overlaySize 20 the centre x is
            // -30, and the erased area reaches x=20.
            canvas.translate(-measuredWidth.toFloat() + overlaySize, 0f)
            canvas.drawCircle(measuredWidth / 2f, measuredHeight / 2f, measuredWidth / 2f, paint)
            paint.xfermode = null
        }

        // Restoring to the layer also removes the overlay translate and composites the cut image
        // onto the view.
        canvas.restoreToCount(layer)//图层合并回去
    }

}
