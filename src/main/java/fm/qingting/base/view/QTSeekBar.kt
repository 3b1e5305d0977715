/*
 * Draws a horizontal seek bar as a grey track, a yellow filled segment and a yellow dot, with
 * progress as a 0..1 fraction of the track between the side paddings. Touch events map the
 * finger's x to progress, which redraws through the progress setter. The value is then reported to
 * seekChangeListener: onSeekStart on down and on each move, onSeekEnd on up or cancel. isSeeking
 * marks whether a gesture is under way.
 */
package fm.qingting.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import fm.qingting.base.R

class QTSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val horizontalPaddingOffset = context.resources.getDimension(R.dimen.seekBarHorizontalPadding)

    val seekLineHeight = context.resources.getDimension(R.dimen.seekBarLineHeight)

    val seekDotRadius = context.resources.getDimension(R.dimen.seekBarDotRadius)

    val paintBgTotal = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.fillColor_2_F7F7F7)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = seekLineHeight
    }

    val paintSeek = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.mainYellow)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = seekLineHeight
    }

    val paintCircle = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.mainYellow)
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Setting an equal value skips the redraw. Values are not clamped here, so a value outside
     * 0..1 draws the dot past the track ends.
     */
    var progress: Float = 0.0f
        set(value) {
            if (value != field) {
                field = value
                invalidate()
            }
        }

    var seekChangeListener: SeekChangeListener? = null

    interface SeekChangeListener {
        fun onSeekStart(progress: Float)
        fun onSeekEnd(progress: Float)
    }

    var isSeeking = false
    private fun updateProgressFromTouch(event: MotionEvent) {
        val x = event.x
        // Clamps to 0 and 1 at the padded edges. In between, width 400, padding 20 and x 120 give
        // (120 - 20) / 360 ≈ 0.278.
        val newProgress = when {
            x <= horizontalPaddingOffset -> {
                0f
            }

            x >= width - horizontalPaddingOffset -> {
                1f
            }

            else -> {
                (x - horizontalPaddingOffset) / (width - horizontalPaddingOffset * 2)
            }
        }
        progress = newProgress
        invalidate()

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val w = width - horizontalPaddingOffset * 2
        val h = height / 2

        // 绘制总进度条背景
        canvas?.drawLine(
            horizontalPaddingOffset,
            h.toFloat(),
            width - horizontalPaddingOffset,
            h.toFloat(),
            paintBgTotal
        )

        // Maps progress back to x: 0.278 of w 360 plus 20 returns the same x of 120 the touch came
        // from.
        val seekX = w * progress + horizontalPaddingOffset
        // 绘制已有已经完成的进度
        canvas?.drawLine(horizontalPaddingOffset, h.toFloat(), seekX, h.toFloat(), paintSeek)
        // 绘制追踪圆圈
        canvas?.drawCircle(seekX, h.toFloat(), seekDotRadius, paintCircle)

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return event?.let { e ->
            when (e.action) {

                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    // Stops parents such as scroll containers from taking over the drag once the
                    // bar has received it.
                    parent.requestDisallowInterceptTouchEvent(true)
                    isSeeking = true
                    updateProgressFromTouch(e)
                    // Fires on every move as well, so a listener receives a stream of start calls
                    // during one drag.
                    seekChangeListener?.onSeekStart(progress)
                    return@let true
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    isSeeking = false
                    updateProgressFromTouch(e)
                    seekChangeListener?.onSeekEnd(progress)
                }

                else -> {
                }
            }
            // Up and cancel reach this false; the gesture was already claimed by returning true on
            // down.
            return@let false
        } ?: false
    }
}
