/*
 * Decides whether a view counts as exposed and reports that state to an ExposureTracker for the
 * helper's item. A view is exposed only when it and every ancestor are visible, the combined alpha
 * is at least 0.01, it is attached, it has positive size, and its center lies inside every
 * ancestor's on-screen bounds. monitorExposureState keeps one attach-state listener per view in a
 * tag, so each attach or detach re-runs the check. reportExposure does the shared work of checking
 * and marking.
 */
package app.exposure.view

import android.util.Log
import android.view.View
import app.trace.TraceSdk
import fm.qingting.trace.prism.R
import java.lang.ref.WeakReference

/**
 * 创建视图曝光设置助手
 */
fun ExposureTracker.createViewExposureHelper(): ViewExposureHelper = ViewExposureHelper(this)

/**
 * 遍历层级视图
 */
private inline fun View.forEachView(
    withThis: Boolean = true,
    block: (View) -> Unit,
) {
    // Walks from this view up through its parents while they are Views; because the function is
    // inline, a return inside block exits the calling function.
    var view: View? = this
    while (view != null) {
        if (withThis || view !== this) {
            block(view)
        }
        view = view.parent as? View
    }
}

/**
 * 获取全局生效透明度
 */
private fun View.getEffectiveAlpha(): Float {
    var alpha = 1.0f
    // Multiplies alphas along the chain; for example, 0.5 on the view and 0.1 on its parent give
    // 0.05.
    forEachView { v ->
        alpha *= v.alpha
    }
    return alpha
}

private fun View.isVisibleToRoot(): Boolean {
    forEachView { v ->
        if (v.visibility != View.VISIBLE) {
            return false
        }
    }
    return true
}

private fun isPointInViews(
    pointX: Int,
    pointY: Int,
    view: View,
    location: IntArray,
): Boolean {
    // Edges count as inside, and the shared location array is overwritten on each step.
    view.forEachView { v ->
        // 根据坐标，判断是否处于某个视图内
        v.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + v.width
        if (left > pointX || right < pointX) {
            return false
        }
        val bottom = top + v.height
        if (top > pointY || bottom < pointY) {
            return false
        }
    }
    return true
}

/**
 * 判断是否有曝光
 */
private fun isViewExposed(
    view: View,
    attachState: Boolean?,
): Boolean {
    // 可见态需要考虑 parent 是否可见，全家都可见才算可见
    if (!view.isVisibleToRoot()) {
        return false
    }

    // 透明度过低时，不计算进去
    if (view.getEffectiveAlpha() < 0.01) {
        return false
    }

    // 无论如何，未关联窗体的不计算曝光
    if (!(attachState ?: view.isAttachedToWindow)) {
        return false
    }

    // 宽度或高度不大于0时，不考滤曝光
    val width = view.width
    val height = view.height
    if (width <= 0 || height <= 0) {
        return false
    }

    // 判断视图中心点是否处于所有上层视图的范围内
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val x = location[0]
    val y = location[1]
    // Uses integer division: a view at (100, 200) sized 50 by 40 tests the point (125, 220).
    return isPointInViews(x + width / 2, y + height / 2, view, location)
}

private class ExposureAttachListener(
    private val view: View,
    private val helper: ViewExposureHelper,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {
        reportExposure(view, helper, true)
    }

    override fun onViewDetachedFromWindow(v: View?) {
        reportExposure(view, helper, false)
    }
}

/**
 * 主动触发指定视图的曝光状态检查，内部使用但不对外暴露
 *
 * @param view 待检测的视图容器
 * @param viewExposureHelper 相应的视图曝光计算者
 * @param attachState 可选形参，指定是否已绑定窗体的状态，如果没有传递，则使用 View 内部的状态来决定
 */
internal fun reportExposure(
    view: View,
    viewExposureHelper: ViewExposureHelper,
    attachState: Boolean? = null,
) {
    val helper = viewExposureHelper.exposureStateHelper
    // Nothing is checked or marked while the helper has no item.
    viewExposureHelper.item?.also {
        val exposed = isViewExposed(view, attachState)
        if (TraceSdk.debugEnabled) {
            Log.d("QtTrace", "[markExposeState] layout change($exposed) $viewExposureHelper, item=$it")
        }
        helper.markExposeState(it, exposed)
    }
}


/**
 * 视图容器曝光状态监听，相应视图被添加或移除时，自动触发曝光状态变化
 *
 * @param viewExposureHelper 自定义的视图曝光助手，可以在视图被移除时候，触发曝光状态变更；为空时仅移除已有的监听
 */
fun View.monitorExposureState(viewExposureHelper: ViewExposureHelper?) {
    // 移除相关的曝光监测
    val listenerHolderId = R.id.view_exposure_helper_listener_holder
    (getTag(listenerHolderId) as? ExposureAttachListener)?.also { listener ->
        if (isAttachedToWindow) {
            // 手动触发一次解绑
            listener.onViewDetachedFromWindow(this)
        }
        removeOnAttachStateChangeListener(listener)
    }
    if (viewExposureHelper == null) {
        return
    }

    // 监听视图的解绑事件
    viewExposureHelper.viewRef = WeakReference(this)
    reportExposure(this, viewExposureHelper)
    val listener = ExposureAttachListener(this, viewExposureHelper)
    // A listener added after attachment receives no callback for the current attachment, so that
    // callback is fired by hand.
    if (isAttachedToWindow) {
        // 手动触发绑定行为
        listener.onViewAttachedToWindow(this)
    }
    addOnAttachStateChangeListener(listener)
    setTag(listenerHolderId, listener)
}
