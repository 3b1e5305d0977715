/*
 * Ties a tracked item to a weakly held view, so that swapping the item or calling refresh re-runs
 * the exposure check for that view.
 */
package app.exposure.view

import android.view.View
import java.lang.ref.WeakReference

/**
 * 视图曝光状态计算帮助者，绑定到具体的视图容器上
 *
 * 辅助在指定的視圖上实现曝光状态计算功能。此类不要求跟视图实现强相关，当视图没有实现某些便捷功能的时候，此类对外暴露相关接口供外部染指
 */
class ViewExposureHelper(
    val exposureStateHelper: ExposureTracker,
) {

    /**
     * Weak so the helper does not keep the view alive; it is set by monitorExposureState.
     */
    var viewRef: WeakReference<View>? = null

    /**
     * 曝光状态维护条目，提供给计算函数，供外部维护
     *
     * 设置后，将会立即进行一次曝光状态检测
     */
    var item: TraceItem? = null
        set(value) {
            // The old item is marked unexposed before it is replaced, since its reference is lost
            // once field is reassigned; assigning an equal item skips both steps.
            if (field != value) {
                // 标注原有项被移除曝光
                field?.let { exposureStateHelper.markExposeState(it, false) }
                // 重新赋值并触发一次曝光计算
                field = value
                refresh()
            }
        }

    /**
     * 手动刷新曝光状态，只有 [item] 不为空且视图仍存在时，才会刷新
     */
    fun refresh() {
        viewRef?.get()?.also { reportExposure(it, this) }
    }
}
