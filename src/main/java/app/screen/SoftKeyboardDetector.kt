/*
 * Infers the soft keyboard's state from the window's visible height: it registers as a global
 * layout listener on a decor view and compares each layout pass with the previous height. The
 * three constructors differ only in where the decor view comes from. The first pass only records a
 * baseline; after that, a change larger than a fifth of the root view height is reported as shown
 * (height shrank) or hidden (height grew). The detector stays registered until detach is called,
 * and the callback can be swapped or cleared at any time through setListener.
 */
package app.screen

import android.app.Activity
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.Window
import androidx.fragment.app.Fragment
import kotlin.math.abs

/**
 * 软键盘检测器，可检测依附Activity、依附Fragment或依附Window
 */
class SoftKeyboardDetector : OnGlobalLayoutListener {
    /**
     * Callbacks run from layout passes, so they come on the UI thread; delta is the raw
     * currentHeight - lastHeight.
     */
    interface SoftKeyboardListener {
        /**
         * 打开键盘
         * @param delta 高度差
         */
        fun onKeyboardShown(delta: Int)

        /**
         * 隐藏键盘
         * @param delta 高度差
         */
        fun onKeyboardHidden(delta: Int)
    }

    /**
     * 绑定视图，监测其视图视角变化
     */
    private val rootView: View

    /**
     * 可视区域矩形
     */
    private val visibleFrame: Rect

    /**
     * 最后的高度
     */
    private var lastHeight: Int = 0

    /**
     * 监听器
     */
    private var listener: SoftKeyboardListener? = null

    /**
     * 依附Activity实例化
     * @param activity Activity
     * @param listener 监听器
     */
    constructor (activity: Activity, listener: SoftKeyboardListener? = null) {
        visibleFrame = Rect()
        rootView = activity.window.decorView
        // 确保移除已注册的全局布局侦听器，避免监听双份事件
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        setListener(listener)
    }

    /**
     * 依附Fragment实例化
     * @param fragment Fragment
     * @param listener 监听器
     */
    constructor (fragment: Fragment, listener: SoftKeyboardListener? = null) {
        visibleFrame = Rect()
        rootView = fragment.requireActivity().window.decorView
        // 确保移除已注册的全局布局侦听器，避免监听双份事件
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        setListener(listener)
    }

    /**
     * 依附Window实例化
     * @param window Window
     * @param listener 监听器
     */
    constructor (window: Window, listener: SoftKeyboardListener? = null) {
        visibleFrame = Rect()
        rootView = window.decorView
        // 确保移除已注册的全局布局侦听器，避免监听双份事件
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        setListener(listener)
    }

    /**
     * 卸载对象
     */
    fun detach() {
        // Unregisters from the decor view and drops the callback; without this the view tree keeps
        // calling this object.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        setListener(null)
    }

    /**
     * 侦听器更改
     * @param listener 侦听器
     */
    fun setListener(listener: SoftKeyboardListener? = null) {
        // Passing null keeps the detector registered, but the ?. calls below then notify no one.
        this.listener = listener
    }

    /**
     * 视图树的全局布局已更改时调用的回调
     */
    override fun onGlobalLayout() {
        // Cleared first so that no value from the previous pass stays in the rectangle.
        visibleFrame.setEmpty()

        // 此方法用于获取窗口中应用程序区域的可视部分
        // 它具体会测量应用程序窗口中没有被虚拟键盘覆盖的区域
        // 如果打开虚拟键盘，可视部分不在此矩形内
        rootView.getWindowVisibleDisplayFrame(visibleFrame)

        // 计算可见高度
        val currentHeight = visibleFrame.bottom - visibleFrame.top
        // lastHeight of 0 means no baseline yet, so the first pass never fires a callback.
        if (lastHeight == 0) {
            // 赋予lastHeight值仅初始化
            lastHeight = currentHeight
            return
        } else if (currentHeight == lastHeight) {
            // 高度未变化则忽略此次事件（用于避免事件重复通知）
            return
        }

        // 与前一个事件的高度差超过根视图高度的五分之一
        val heightDifference = currentHeight - lastHeight
        // Example: root height 2400 gives a threshold of 480; a drop from 2256 to 1356 gives -900
        // and fires onKeyboardShown(-900), while a 100 px change is ignored.
        if (abs(heightDifference) > rootView.height / 5) {
            // Negative deltas go to onKeyboardShown. onKeyboardHidden gets the delta as a positive
            // value.
            if (heightDifference < 0) {
                listener?.onKeyboardShown(heightDifference)
            } else {
                listener?.onKeyboardHidden(heightDifference)
            }
        }
        // The baseline moves even for changes below the threshold, so the next pass compares with
        // the latest height.
        lastHeight = currentHeight

        // Logged only when the height changed, and by now lastHeight already equals currentHeight.
        Log.v(
            TAG, "onGlobalLayout: " +
                "Root view height: " + rootView.height +
                ", window visible area height: " + (visibleFrame.bottom - visibleFrame.top) +
                ", lastHeight: " + lastHeight +
                ", currentHeight: " + currentHeight +
                ", delta: " + heightDifference
        )
    }

    companion object {
        private const val TAG = "SoftKeyboardDetector"
    }
}
