/*
 * Draws a list of strings as white rounded chips with a blurred shadow, wrapping them into lines
 * across the view's padded width. It can also fold everything past a configured line into one
 * expand chip. onMeasure counts lines to size the height, capped at collapseMaxLine while
 * collapsed. onDraw repeats the wrapping and writes each chip's bounds into tagRects and
 * expandRect, which the gesture listener then hit-tests to tell a tap, a delete or an expand.
 * setTags keeps tags and tagRects the same length, and onDraw and removeTagAt both depend on that.
 */
package app.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.util.ScreenUtils
import fm.qingting.base.R
import java.util.LinkedList

/**
 * Tag flow hovered view
 *
 */
class TagView : View {

    private val horizontalPadding = ScreenUtils.dpToPx(12f)
    private val tagHeight = ScreenUtils.dpToPx(32f)
    /**
     * Width of the expand chip; on the last allowed line onDraw also reserves tagSpacing before
     * it.
     */
    private val expandWidth = ScreenUtils.dpToPx(32f)
    private val tagSpacing = ScreenUtils.dpToPx(8f)
    private val cornerRadius = ScreenUtils.dpToPx(2f)
    private val shadowOffset = ScreenUtils.dpToPx(2f)
    /**
     * Read from the VYTagView styleable; 0 turns collapsing off (see isCollapsible).
     */
    private var collapseMaxLine: Int = 0
    /**
     * Extra width added to every chip and to the right-edge delete zone in onSingleTapUp.
     */
    private var tagPadding: Int = 0
    private lateinit var textPaint: Paint // 字体画笔
    private lateinit var shadowPaint: Paint // 阴影画笔
    private lateinit var backgroundPaint: Paint // 背景画笔
    /**
     * Added to a chip's vertical center to get the text baseline; computed once in initAttributes.
     */
    private var textBaselineOffset: Int = 0 // 垂直居中
    private lateinit var textBounds: Rect // 文字的外边框 位置偏移
    private lateinit var tags: LinkedList<String> // 标签容器
    /**
     * Parallel to tags, so index i in one list always matches index i in the other.
     */
    private lateinit var tagRects: LinkedList<Rect> // 标签的坐标容器
    private lateinit var expandRect: Rect // Expand button's area
    private var listener: TagActionListener? = null
    /**
     * Starts true; in this class only a tap on the expand chip sets it to false.
     */
    private var collapsed: Boolean = true

    /**
     * 处理标签点击、删除区域点击和展开按钮点击
     */
    private val onGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Taps within horizontalPadding + tagPadding of a chip's right edge delete it, and
        // anywhere else on the chip they click it; for example, with right = 200,
        // horizontalPadding = 36 and tagPadding = 0, a tap at x > 164 deletes.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val downX = e.x
            val downY = e.y
            tagRects.forEachIndexed { i, rect ->
                if (rect.contains(downX.toInt(), downY.toInt())) {
                    if (downX > (rect.right - horizontalPadding - tagPadding)) {
                        // The listener is told first, while tags[i] still holds the tag being
                        // removed.
                        listener?.onTagDelete(tags[i], i)
                        removeTagAt(i)
                    } else {
                        // With no listener set, a tap on a chip is reported as not consumed.
                        listener?.onTagClick(tags[i], i) ?: return false
                    }
                    return true
                }
            }

            // expandRect is empty unless onDraw has just placed the expand chip, and an empty Rect
            // contains no point.
            if (expandRect.contains(downX.toInt(), downY.toInt())) {
                setCollapseState(false)
                return true
            }

            return false
        }

        override fun onDown(e: MotionEvent): Boolean {
            /*
            ViewGroup 默认：是否拦截触摸事件
            View 默认：事件是否消耗
             */
            return true
        }
    }

    constructor(context: Context?) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttributes(attrs)
    }

    /**
     * Shared by all constructors; the software layer is needed because both chip paints use
     * BlurMaskFilter, which hardware rendering does not draw.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        // 设置图层类型
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // 解析数据
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.VYTagView)
            collapseMaxLine = array.getInt(R.styleable.VYTagView_collapseMaxLine, 0)
            array.recycle()
        }
        // init view
        setupGestureDetector()
        // init parameters
        textBounds = Rect()
        tags = LinkedList()
        tagRects = LinkedList()
        expandRect = Rect()

        // init paints
        // 字体画笔
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG)
        textPaint.color = Color.parseColor("#333333")
        textPaint.textSize = ScreenUtils.dpToPx(12f).toFloat()
        // 阴影画笔
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        shadowPaint.color = Color.parseColor("#14000000")
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.maskFilter = BlurMaskFilter(ScreenUtils.dpToPx(20f).toFloat(), BlurMaskFilter.Blur.NORMAL)
        // 背景画笔
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.color = Color.WHITE
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.maskFilter = BlurMaskFilter(ScreenUtils.dpToPx(3f).toFloat(), BlurMaskFilter.Blur.INNER)

        // 字体高度 数学计算
        val fontMetrics = textPaint.fontMetricsInt
        // With top = -30, bottom = 8 and leading = 0: 30 + 0 - 38 / 2 = 11 px below the chip
        // center.
        textBaselineOffset = Math.abs(fontMetrics.top) + Math.abs(fontMetrics.leading) - (Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom)) / 2
    }

    /**
     * Collapsing applies only when a positive line limit is set and the view is in the collapsed
     * state.
     */
    private fun isCollapsible(): Boolean {
        return collapseMaxLine > 0 && collapsed
    }

    private fun layoutTag(line: Int, addWid: Int, tagWid: Int, gap: Int, rect: Rect) {
        rect.set(addWid + gap, (line - 1) * (tagHeight + tagSpacing), addWid + tagWid + gap, line * tagHeight + (line - 1) * tagSpacing)
        rect.offset(paddingStart, paddingTop)
    }

    /**
     * 设置手势检测器
     */
    private fun setupGestureDetector() {
        val detector = GestureDetector(context, onGestureListener)
        // Taps reach the detector through an OnTouchListener, so onTouchEvent does not handle
        // them.
        setOnTouchListener(TouchListener(detector))
    }

    private fun removeTagAt(i: Int) {
        tags.removeAt(i)
        tagRects.removeAt(i)
        // The line count, and with it the measured height, can drop after a removal.
        requestLayout()
        postInvalidate()
    }

    /**
     * Lays out and paints in one pass; the rects it fills are what taps are tested against.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Cleared so a stale expand chip stops being tappable once everything fits or the view is
        // expanded.
        expandRect.setEmpty()

        var lineNumber = 1
        var lineWidth = 0

        val tagViewWidth = width - paddingStart - paddingEnd

        var tagCount = 0
        tags.forEachIndexed { i, t ->
            textPaint.getTextBounds(t, 0, t.length, textBounds)
            // Chip width is the text's right bound plus padding on both sides plus tagPadding.
            val tagWidth = horizontalPadding + textBounds.right + horizontalPadding + tagPadding
            var spacing = if (tagCount > 0) tagSpacing else 0
            val tagRect = tagRects[i]
            // On the last allowed line tags never wrap: each one either fits or triggers the fold.
            if (lineNumber >= collapseMaxLine && isCollapsible()) {
                var showable = (lineWidth + tagWidth + spacing <= tagViewWidth)
                var expandable = (lineWidth + tagWidth + spacing + tagSpacing + expandWidth <= tagViewWidth)

                val isLastTag = (i == tags.size - 1)

                // 放不下这个tag，或放下后没有展开按钮的位置且不是最后一个，则折叠
                if ((!showable || !expandable) && (!showable || !isLastTag)) {
                    layoutTag(lineNumber, lineWidth, expandWidth, spacing, expandRect)
                    drawTag(canvas, null, -1)
                    for (j in i until tags.size) {
                        // Hidden tags lose their rects, so taps on where they used to be match
                        // nothing.
                        tagRects[j].setEmpty()
                    }
                    return
                } else {
                    layoutTag(lineNumber, lineWidth, tagWidth, spacing, tagRect)
                    drawTag(canvas, t, i)

                    lineWidth += tagWidth + spacing
                    tagCount++
                }
            } else {
                // A wrapped tag starts at x 0 on the next line, with no leading spacing.
                if (lineWidth + tagWidth + spacing > tagViewWidth) {
                    lineNumber++
                    lineWidth = 0
                    spacing = 0
                    tagCount = 0
                }
                layoutTag(lineNumber, lineWidth, tagWidth, spacing, tagRect)
                drawTag(canvas, t, i)

                lineWidth += tagWidth + spacing
                tagCount++
            }
        }
    }

    /**
     * Repeats onDraw's wrapping only to count lines; it does not reserve room for the expand chip.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var lineNumber = 1
        var lineWidth = 0
        var tagCount = 0
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val tagViewWidth = width - paddingStart - paddingEnd
        tags.forEachIndexed { _, t ->
            textPaint.getTextBounds(t, 0, t.length, textBounds)
            val tagWidth = horizontalPadding + textBounds.right + horizontalPadding + tagPadding
            val tagWidthWithPadding = tagWidth + if (tagCount > 0) tagSpacing else 0
            lineWidth += tagWidthWithPadding
            // On overflow the tag moves to a new line, and its width without spacing starts that
            // line.
            if (lineWidth > tagViewWidth) {
                lineNumber++
                lineWidth = tagWidth
                tagCount = 1
            } else {
                tagCount++
            }
        }

        if (isCollapsible() && lineNumber > collapseMaxLine) {
            lineNumber = collapseMaxLine
        }
        // With 3 lines, tagHeight 96 and tagSpacing 24, height = 288 + 48 plus vertical padding.
        val height = tagHeight * lineNumber + tagSpacing * (lineNumber - 1) + paddingTop + paddingBottom
        setMeasuredDimension(width, height)
    }

    private fun drawTag(canvas: Canvas, tag: String?, i: Int) {
        // Index -1 selects expandRect; the shadow is drawn shifted down by shadowOffset, then the
        // body over it, with text only for real tags.
        val rect = if (i != -1) tagRects[i] else expandRect
        canvas.drawRoundRect(rect.left.toFloat(), (rect.top + shadowOffset).toFloat(),
                rect.right.toFloat(), (rect.bottom + shadowOffset).toFloat(),
                cornerRadius.toFloat(), cornerRadius.toFloat(),
                shadowPaint)
        canvas.drawRoundRect(rect.left.toFloat(), rect.top.toFloat(),
                rect.right.toFloat(), rect.bottom.toFloat(),
                cornerRadius.toFloat(), cornerRadius.toFloat(),
                backgroundPaint)

        if (i != -1) {
            canvas.drawText(tag!!, (rect.left + horizontalPadding).toFloat(),
                    (rect.top + rect.height() / 2 + textBaselineOffset).toFloat(), textPaint)
        }
    }

    /**
     * Remeasuring makes the height follow either the capped line count or the full one.
     */
    fun setCollapseState(collapseState: Boolean) {
        collapsed = collapseState
        requestLayout()
    }

    fun setTagActionListener(listener: TagActionListener?) {
        this.listener = listener
    }

    /**
     * 动态增加/配置tag
     */
    fun setTags(tags: List<String>) {
        this.tags.clear()
        tagRects.clear()
        expandRect.setEmpty()
        tags.forEach {
            this.tags.add(it)
            tagRects.add(Rect())
        }
        requestLayout()
        postInvalidate()
    }

    /**
     * index is the tag's position in the current list at the time of the tap.
     */
    interface TagActionListener {
        fun onTagClick(tag: String?, index: Int)
        fun onTagDelete(tag: String?, index: Int)
    }
}
