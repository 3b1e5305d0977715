/*
 * Wraps its children in a card with a blurred drop shadow drawn behind them. init reads the
 * styleable attributes and builds three paints from them. It then adds a full-size FrameLayout at
 * index 0 holding a ShadowCardView, whose negative margins spread it past the padding and the blur
 * distance on each side. That inner view paints the offset shadow, then an optional fill and an
 * optional border, all on one rounded rectangle derived from its own size.
 */
package fm.qingting.base.view

import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import fm.qingting.base.R

import kotlin.math.roundToInt

class QTShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val defaultShadowColor = Color.parseColor("#14000000")

    /**
     * Defaults are converted with the system density at construction, before any attribute is
     * read; at density 2 the blur is 40 px and the spread 30 px.
     */
    private val defaultShadowEffect = dpToPx(20f)
    private val defaultXOffset = 0
    private val defaultYOffset = dpToPx(2f)

    private val defaultStrokeWidth = 1
    private val shadowSpread = dpToPx(15f)


    private var shadowRect: Rect = Rect()
    private var shadowPaint: Paint

    private var cardBackgroundPaint: Paint
    private var cardStrokePaint: Paint


    private var shadowColor: Int = defaultShadowColor
    private var shadowEffect: Int = defaultShadowEffect
    private var shadowXOffset: Int = defaultXOffset
    private var shadowYOffset: Int = defaultYOffset
    private var cardCornerRadius: Int = 0
    private var cardBackgroundColor: Int = Color.TRANSPARENT
    private var cardStrokeColor: Int = Color.TRANSPARENT
    private var cardStrokeWidth: Int = defaultStrokeWidth


    /**
     * Inner, so onDraw reads the outer view's current colors, offsets and radius directly; it
     * keeps no state of its own.
     */
    inner class ShadowCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {

        init {
            // Renders in software so the BlurMaskFilter on shadowPaint takes effect;
            // hardware-accelerated canvases on older Android versions ignore mask filters.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas?) {
            // Shrinks the view back by the same blur plus spread used for its negative margins, so
            // the card sits on the box the margins grew from. For example, a 440 x 340 view with
            // 70 px per side gives (70, 70, 370, 270), a 300 x 200 card.
            val offsetSpread = shadowEffect + shadowSpread
            shadowRect.set(0, 0, width, height)
            shadowRect.inset(offsetSpread, offsetSpread)

            // 绘制阴影
            canvas!!.drawRoundRect(
                shadowRect.left.toFloat() + shadowXOffset,
                shadowRect.top.toFloat() + shadowYOffset,
                shadowRect.right.toFloat() + shadowXOffset,
                shadowRect.bottom.toFloat() + shadowYOffset,
                cardCornerRadius.toFloat(),
                cardCornerRadius.toFloat(),
                shadowPaint
            )

            // 绘制卡片背景
            if (cardBackgroundColor != Color.TRANSPARENT) {
                // Fill and border are skipped only when their color equals Color.TRANSPARENT
                // exactly, which is the default when the attribute is absent.
                canvas.drawRoundRect(
                    shadowRect.left.toFloat(),
                    shadowRect.top.toFloat(),
                    shadowRect.right.toFloat(),
                    shadowRect.bottom.toFloat(),
                    cardCornerRadius.toFloat(),
                    cardCornerRadius.toFloat(),
                    cardBackgroundPaint
                )
            }

            // 绘制边框
            if (cardStrokeColor != Color.TRANSPARENT) {
                // The stroke is centered on the card edge, so half its width lies outside the
                // fill.
                canvas.drawRoundRect(
                    shadowRect.left.toFloat(),
                    shadowRect.top.toFloat(),
                    shadowRect.right.toFloat(),
                    shadowRect.bottom.toFloat(),
                    cardCornerRadius.toFloat(),
                    cardCornerRadius.toFloat(),
                    cardStrokePaint
                )
            }

            super.onDraw(canvas)
        }
    }

    private val shadowView: ShadowCardView

    init {
        // Turned off here and on the container so the shadow view, which is larger than both, is
        // not cut at their edges.
        clipChildren = false
        clipToPadding = false

        // 解析属性
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.QTShadowView)

            shadowColor = a.getColor(
                R.styleable.QTShadowView_shadowColor, defaultShadowColor
            )
            shadowEffect = a.getDimensionPixelSize(
                R.styleable.QTShadowView_shadowEffect, defaultShadowEffect
            )

            shadowXOffset = a.getDimensionPixelSize(
                R.styleable.QTShadowView_shadowXOffect, defaultXOffset
            )
            shadowYOffset = a.getDimensionPixelSize(
                R.styleable.QTShadowView_shadowYOffect, defaultYOffset
            )
            cardCornerRadius = a.getDimensionPixelSize(
                R.styleable.QTShadowView_shadowCardCornerRadius, 0
            )
            cardBackgroundColor = a.getColor(
                R.styleable.QTShadowView_shadowCardBackgroundColor, Color.TRANSPARENT
            )
            cardStrokeColor = a.getColor(
                R.styleable.QTShadowView_shadowCardStrokeColor, Color.TRANSPARENT
            )
            cardStrokeWidth = a.getDimensionPixelSize(
                R.styleable.QTShadowView_shadowCardStrokeWidth, defaultStrokeWidth
            )
            a.recycle()
        }

        // 初始化画笔
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = shadowColor
            style = Paint.Style.FILL
            // The blur radius equals shadowEffect, which is smaller than the blur-plus-spread
            // margin the view extends by, so the blur fades out inside the view.
            maskFilter = BlurMaskFilter(shadowEffect.toFloat(), BlurMaskFilter.Blur.NORMAL)
        }

        cardBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = cardBackgroundColor
            style = Paint.Style.FILL
        }

        cardStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = cardStrokeColor
            style = Paint.Style.STROKE
            strokeWidth = cardStrokeWidth.toFloat()
        }

        // 设置约束
        val containerParams = LayoutParams(0, 0).apply {
            // Zero size with all four parent constraints makes the container fill the parent's
            // area inside its padding.
            topToTop = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        }

        // 添加容器
        val container = FrameLayout(context).apply {
            clipChildren = false
            clipToPadding = false
        }
        // Index 0 puts the container first in drawing order, so children added later, such as
        // those inflated from XML, draw above the shadow.
        addView(container, 0, containerParams)

        // 添加阴影视图
        val shadowMargin = shadowEffect + shadowSpread
        val shadowParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            // Negative margins grow the shadow view past the padding by blur plus spread on each
            // side. The x/y offset is applied only to the shadow in onDraw, so the view itself
            // does not shift.
            setMargins(
                -shadowMargin - paddingStart,
                -shadowMargin - paddingTop,
                -shadowMargin - paddingEnd,
                -shadowMargin - paddingBottom
            )
        }

        shadowView = ShadowCardView(context)
        container.addView(shadowView, shadowParams)
    }


    /**
     * Uses the system density, not the context's; 2 dp at density 3 gives 6 px, rounded to
     * nearest.
     */
    fun dpToPx(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    /**
     * Only the shadow color has a runtime setter; the other card attributes stay as init set them.
     * Only shadowView is redrawn, since it alone paints the shadow.
     */
    fun setShadowColor(color: Int) {
        shadowColor = color
        shadowPaint.color = color
        shadowView.invalidate()
    }


}
