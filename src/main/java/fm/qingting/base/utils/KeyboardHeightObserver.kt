/*
 * Tracks the soft keyboard's height by comparing the bottom of the decor view's hit rect with the
 * bottom of the window's visible frame on every global layout pass. observe stores the listener
 * and the decor view, and may seed the shared navigation-bar offset. Its lifecycle observer then
 * adds the layout listener on ON_CREATE and removes it on ON_DESTROY. Each pass updates the offset
 * in steps of one bar height and calls either onHeightChanged or onHidden. keyboardHeight and
 * navBarOffset sit in the companion, so every instance reads and writes the same values.
 */
package fm.qingting.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.util.HeightListener

// Note: 该类只适用于keyboardMode = adjustResize的布局
class KeyboardHeightObserver(val activity: Activity) {
    /**
     * Any computed height below this many pixels is reported as this value.
     */
    private val minHeight = 300 // 最小键盘高度
    /**
     * Read once at construction and stays 0 when the platform dimen is missing.
     */
    private var navBarHeight = getNavBarHeight(activity)

    private var lastBottom = 0
    private var lastDiff = 0 // 上一次键盘占据的大小

    private var keyboardVisible = false // 键盘是否显示
    private var listener: HeightListener? = null

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboardHeight() }

    private fun checkKeyboardHeight() {
        val visibleDisplayFrameRect = Rect()
        // 获取窗口可见大小
        rootView.getWindowVisibleDisplayFrame(visibleDisplayFrameRect)
        val rootViewFrameRect = Rect()
        // 获取Activity DecorView可见大小
        rootView.getHitRect(rootViewFrameRect)

        val bottom = rootViewFrameRect.bottom
        // diff1 是键盘占据的大小
        val diff1 = bottom - visibleDisplayFrameRect.bottom
        lastBottom = bottom
        // diff2 是相邻两次大小的差别
        val lastDiff2 = diff1 - lastDiff
        lastDiff = diff1

        // Covered space of one bar height or less counts as hidden.
        if (diff1 > navBarHeight) {
            // 键盘显示
            if ((lastDiff2 == navBarHeight || lastDiff2 == -navBarHeight) && keyboardVisible) {
                // 相对上一次导航条有变化，且当前键盘显示状态为显示，表明键盘高度发生变化
                navBarOffset += lastDiff2
            }
            // e.g. diff1 900 with offset 120 gives 780, while a result of 200 is reported as 300.
            var height = diff1 - navBarOffset
            adjustedHeight = height
            if (height < minHeight) height = minHeight
            if (keyboardHeight != height) {
                keyboardHeight = height
            }

            keyboardVisible = true
            listener?.onHeightChanged(height)
        } else {
            // 键盘隐藏
            if ((lastDiff2 == navBarHeight || lastDiff2 == -navBarHeight) && !keyboardVisible) {
                // 相对上一次导航条有变化，且当前键盘显示状态为隐藏，表明底部导航条继续变化
                navBarOffset += lastDiff2
            }
            // While hidden, the offset becomes whatever is still covered, so the next shown height
            // subtracts that baseline.
            if (diff1 != navBarOffset) {
                navBarOffset = diff1
            }

            keyboardVisible = false
            listener?.onHidden()
        }
    }

    private var adjustedHeight = 0

    private lateinit var rootView: View

    /**
     * Returns 0 if the lookup fails or throws.
     */
    private fun getNavBarHeight(context: Context): Int {
        var result = 0
        try {
            val resources = context.resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0)
                result = resources.getDimensionPixelSize(resourceId)
        } catch (th: Throwable) {
            th.printStackTrace()
        }

        return result
    }

    fun hasNavigationBar(): Boolean {
        try {
            var hasNavigationBar = false
            val rootView = activity.window.decorView as ViewGroup
            for (i in 0 until rootView.childCount) {
                rootView.getChildAt(i).context.packageName
                // Children with no id are skipped because looking up the entry name of NO_ID would
                // throw.
                if (rootView.getChildAt(i).id != View.NO_ID && "navigationBarBackground" == activity.resources.getResourceEntryName(rootView.getChildAt(i).id)) {
                    hasNavigationBar = true
                    break
                }
            }
            return hasNavigationBar
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }


    // 从自己的Activity传入HeightListener 来监听键盘高度的变化
    fun observe(lifecycle: Lifecycle, listener: HeightListener) {
        this.listener = listener
        rootView = activity.window.decorView
        // Seeded only while the shared offset is still 0, so later instances keep the value
        // earlier ones built up.
        if (KeyboardHeightObserver.navBarOffset == 0 && hasNavigationBar()) {
            KeyboardHeightObserver.navBarOffset = navBarHeight
        }

        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun addListener() {
                // rootView is already set in observe before this can run, so checkKeyboardHeight
                // can read it.
                rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun removeListener() {
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            }
        })
    }

    companion object {
        /**
         * Shared by all instances and only ever written, never read back.
         */
        private var keyboardHeight: Int = 0
        private var navBarOffset = 0
    }
}
