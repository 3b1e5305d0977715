/*
 * An outer RecyclerView that never scrolls through its own touch handling. Instead, it moves its
 * content by hand when the inner list, as reported by onEdgeOnTopBottom at touch down, is already
 * at an edge. On down it picks a ScrollEdgeMode and records downY. Each move scrolls by the change
 * in finger distance and sets isAutoScroll, which NoGestureChildRecyclerView reads to take the
 * touches. On up it passes -1, 0 or 1 to smoothScrollToPositionByOffset, based on a 50dp
 * threshold.
 */
package fm.qingting.islands.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import app.util.ScreenUtils

import kotlin.math.abs

/**
 * 禁止手势滑动的recyclerview
 */
class NoGestureRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    /**
     * log 标签
     */
    val TAG = "dev"
    /**
     * provider 提供当前滚动的内层recyclerview 的滑动状态
     * <first,second> first 顶部 second 底部
     */
    var onEdgeOnTopBottom: (() -> Pair<Boolean, Boolean>?)? = null

    /**
     * 边界触发模式
     */
    enum class ScrollEdgeMode {
        MODE_ON_TOP,//滚动到了顶部
        MODE_ON_BOTTOM,//滚动到了底部
        MODE_ON_TOP_AND_BOTTOM,// 既到了顶部又到了底部
        MODE_NONE//无边界触发
    }

    /**
     * 边界触发模式
     */
    var currentMode = ScrollEdgeMode.MODE_NONE
    /**
     * 外层的手势down事件 y
     */
    var downY = 0f
    /**
     * 内层滚动的偏移量
     */
    var offset = 0
    /**
     * 内层滚动
     */
    var smoothScrollToPositionByOffset:((Int) -> Unit)? = null

    /**
     * True while an edge drag is at least 3dp from downY. It is cleared on up and cancel.
     */
    var isAutoScroll = false

    /**
     * 按边界模式处理拖动，再交给父类分发
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This matches the raw action rather than actionMasked, so secondary-pointer events fall
        // to the else branch. Every branch still passes the event to super so the children receive
        // it.
        return when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 先确定钱是否已经到达了边界
                currentMode = ScrollEdgeMode.MODE_NONE
                // A null provider or a null pair leaves MODE_NONE, and the gesture is then handled
                // only by the children.
                onEdgeOnTopBottom?.invoke()?.apply {
                    val atTop = this.first
                    val atBottom = this.second
                    currentMode = if (atTop && !atBottom){
                        ScrollEdgeMode.MODE_ON_TOP
                    } else if (!atTop && atBottom){
                        ScrollEdgeMode.MODE_ON_BOTTOM
                    } else if (atTop && atBottom){
                        ScrollEdgeMode.MODE_ON_TOP_AND_BOTTOM
                    } else ScrollEdgeMode.MODE_NONE
                }
                if (currentMode != ScrollEdgeMode.MODE_NONE) {
                    // 触发边界后，记录按下位置
                    downY = ev.y
                    // offset restarts at zero so move deltas count from this press.
                    offset = 0
                }
                super.dispatchTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val y = ev.y//本次触摸的y轴
                if (currentMode!= ScrollEdgeMode.MODE_NONE) {
                    var y2move =  y - downY
                    // 边界到顶部 && 上滑 || 边界到底部 &&下滑
                    if (currentMode == ScrollEdgeMode.MODE_ON_TOP && y2move < 0 || currentMode == ScrollEdgeMode.MODE_ON_BOTTOM && y2move > 0){
                        // 该方向不跟随滑动
                        y2move = 0f
                    }
                    // This scrolls only the part of y2move not yet applied. With downY 100, moves
                    // to y 130 and then 145 give scrollBy(0, 30 negated) and then scrollBy(0, 15
                    // negated), leaving offset at 45. When the direction is blocked, y2move is 0
                    // and this scrolls back by the whole offset.
                    val scrollDistance = (y2move - offset).toInt()
                    // The distance is negated so a downward finger move brings earlier content
                    // into view, as a normal drag does.
                    scrollBy(0,-scrollDistance)
                    offset += scrollDistance
                    // The flag uses the clamped y2move, so dragging in a blocked direction never
                    // sets it. MODE_ON_TOP_AND_BOTTOM follows both directions.
                    isAutoScroll = if (y2move != 0f && abs(y2move) >= ScreenUtils.dpToPxInt(3)) true else false
                }
                super.dispatchTouchEvent(ev)
            }
            MotionEvent.ACTION_UP -> {
                if (currentMode != ScrollEdgeMode.MODE_NONE) {
                    when (currentMode) {
                        ScrollEdgeMode.MODE_NONE -> {
                        }
                        // This uses the raw finger distance, not the clamped one. With 50dp equal
                        // to 100px, releasing 120px below downY invokes -1, and 80px below invokes
                        // 0.
                        ScrollEdgeMode.MODE_ON_TOP -> {
                            val y = ev.y//本次触摸的y轴
                            // 位移超过50dp 回调 -1，否则回调 0
                            if (y - downY > ScreenUtils.dpToPx(50f)) {
                                smoothScrollToPositionByOffset?.invoke(-1)
                            } else {
                                smoothScrollToPositionByOffset?.invoke(0)
                            }
                        }
                        ScrollEdgeMode.MODE_ON_BOTTOM -> {
                            val y = ev.y//本次触摸的y轴
                            // 位移小于-50dp 回调 1，否则回调 0
                            if (y - downY < ScreenUtils.dpToPx(-50f)) {
                                smoothScrollToPositionByOffset?.invoke(1)
                            } else {
                                smoothScrollToPositionByOffset?.invoke(0)
                            }
                        }
                        // Down beyond 50dp gives -1, up beyond 50dp gives 1, and anything in
                        // between gives 0.
                        ScrollEdgeMode.MODE_ON_TOP_AND_BOTTOM -> {
                            val y = ev.y//本次触摸的y轴
                            if (y - downY > ScreenUtils.dpToPx(50f)) {
                                smoothScrollToPositionByOffset?.invoke(-1)
                            } else if (y - downY < ScreenUtils.dpToPx(-50f)) {
                                smoothScrollToPositionByOffset?.invoke(1)
                            }else{
                                smoothScrollToPositionByOffset?.invoke(0)
                            }
                        }
                    }
                }
                // The flag is cleared on every up so the inner list stops intercepting before the
                // next gesture.
                isAutoScroll = false
                super.dispatchTouchEvent(ev)
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel clears the flag but never invokes smoothScrollToPositionByOffset.
                isAutoScroll = false
                super.dispatchTouchEvent(ev)
            }
            else->{
                super.dispatchTouchEvent(ev)
            }
        }
    }

    /**
     * 交给子类处理事件，所以不拦截太
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // 拦截器的拦截事件返回false，自身不处理事件, 传递给子类处理。由dispatchTouchEvent 分发
        return false
    }

    /**
     * 事件本身不处理
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Returning false means RecyclerView's own drag and fling scrolling never runs here. The
        // only touch-driven movement is the scrollBy in dispatchTouchEvent.
        return false
    }

}
