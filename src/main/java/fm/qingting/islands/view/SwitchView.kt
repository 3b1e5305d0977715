package fm.qingting.islands.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 开关控件：开关状态由外部数据决定（[applyState]），点击只交给点击监听处理
 */
class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var isOpen = false
        private set

    // 0 = 关, 1 = 开；动画时在两者之间
    private var progress = 0f
    private var animator: ValueAnimator? = null
    private var onAnimStart: (() -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        isClickable = true
    }

    fun setOnAnimStart(block: () -> Unit) {
        onAnimStart = block
    }

    /**
     * Shows [open]; with [useAnim] the thumb slides over and the anim-start callback runs first.
     */
    fun applyState(open: Boolean, useAnim: Boolean) {
        animator?.cancel()
        isOpen = open
        val target = if (open) 1f else 0f
        if (useAnim && progress != target) {
            onAnimStart?.invoke()
            animator = ValueAnimator.ofFloat(progress, target).apply {
                duration = 200L
                addUpdateListener {
                    progress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            progress = target
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((44 * density).toInt(), widthMeasureSpec),
            resolveSize((24 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val w = height * 1.8f
        val left = width - w
        paint.color = if (isOpen) Color.rgb(0xFF, 0xC8, 0x00) else Color.rgb(0xCC, 0xCC, 0xCC)
        canvas.drawRoundRect(left, 0f, width.toFloat(), h, h / 2, h / 2, paint)
        paint.color = Color.WHITE
        val r = h / 2 - h / 10
        canvas.drawCircle(left + h / 2 + (w - h) * progress, h / 2, r, paint)
    }
}
