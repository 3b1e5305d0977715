package app.exposure.view

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityEvent
import java.util.WeakHashMap

/**
 * 视图埋点助手：持有一个 [TraceItem]，可绑定到一个或多个视图上。
 * 绑定的视图被点击时上报点击（点击回调里先调用了 [clear] 时由它上报，同一次点击只报一次）；
 * 开启曝光时借助 [ExposureTracker] 计算每个绑定视图的曝光并上报。
 */
class TraceEvent2 private constructor() {

    private val switches = TraceSwitches()

    /**
     * 当前的埋点数据，通过 [setTraceItem] 设置
     */
    var traceItem: TraceItem? = null
        private set

    private var tracker: ExposureTracker? = null

    /**
     * 绑定的视图及其曝光助手，未计算曝光时为 null
     */
    private val views = WeakHashMap<View, ViewExposureHelper?>()

    /**
     * 本次点击已由 [clear] 上报，performClick 随后发出的点击事件不再重复上报
     */
    private var clickTracked = false

    init {
        switches.listener = object : TraceSwitches.TraceListener {
            override fun onOptionChanged(optionName: String) {
                for (view in views.keys.toList()) {
                    refreshExposure(view)
                }
            }
        }
    }

    internal fun switches(): TraceSwitches = switches

    fun setTraceItem(item: TraceItem?) {
        traceItem = item
        // 已计算曝光的视图立即以新条目参与曝光，旧条目标记为移除曝光
        for (helper in views.values) {
            helper?.item = item
        }
    }

    fun setExposureTracker(exposureTracker: ExposureTracker?) {
        if (tracker !== exposureTracker) {
            tracker = exposureTracker
            for (view in views.keys.toList()) {
                refreshExposure(view)
            }
        }
    }

    fun bind(view: View) {
        bound[view]?.takeIf { it !== this }?.detach(view)
        bound[view] = this
        if (!views.containsKey(view)) {
            views[view] = null
        }
        if (clickDelegated.put(view, true) == null) {
            // performClick 在点击回调之后总会发出 TYPE_VIEW_CLICKED，借此得知任何点击监听触发的点击
            val previous = if (Build.VERSION.SDK_INT >= 29) view.accessibilityDelegate else null
            view.accessibilityDelegate = ClickDelegate(previous)
            // 绑定与挂载时视图多半尚未布局（宽高为 0），布局变化后重新计算曝光
            view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> bound[v]?.views?.get(v)?.refresh() }
        }
        refreshExposure(view)
    }

    private fun refreshExposure(view: View) {
        val exposureTracker = tracker
        val helper = views[view]
        if (switches.enableExposureTrace && exposureTracker != null) {
            if (helper == null || helper.exposureStateHelper !== exposureTracker) {
                helper?.item = null
                val newHelper = exposureTracker.createViewExposureHelper()
                views[view] = newHelper
                view.monitorExposureState(newHelper)
                newHelper.item = traceItem
            }
        } else if (helper != null) {
            view.monitorExposureState(null)
            helper.item = null
            views[view] = null
        }
    }

    private fun detach(view: View) {
        val helper = views.remove(view)
        if (helper != null) {
            view.monitorExposureState(null)
            helper.item = null
        }
    }

    private fun trackClick() {
        if (switches.enableClickTrace) {
            traceItem?.trackClick()
        }
    }

    private class ClickDelegate(private val previous: View.AccessibilityDelegate?) : View.AccessibilityDelegate() {
        override fun sendAccessibilityEvent(host: View, eventType: Int) {
            if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                bound[host]?.let {
                    if (it.clickTracked) it.clickTracked = false else it.trackClick()
                }
            }
            if (previous != null) previous.sendAccessibilityEvent(host, eventType) else super.sendAccessibilityEvent(host, eventType)
        }
    }

    companion object {

        private val bound = WeakHashMap<View, TraceEvent2>()

        private val clickDelegated = WeakHashMap<View, Boolean>()

        /**
         * @param traceExposure 是否计算曝光
         */
        @JvmStatic
        fun create(traceExposure: Boolean): TraceEvent2 {
            return TraceEvent2().apply {
                switches.enableExposureTrace = traceExposure
            }
        }

        @JvmStatic
        fun unbind(view: View) {
            bound.remove(view)?.detach(view)
        }

        /**
         * 在点击回调中调用：上报绑定在该视图上的点击埋点，并清掉本次点击随后的重复上报
         */
        @JvmStatic
        fun clear(view: View) {
            bound[view]?.let {
                it.trackClick()
                it.clickTracked = true
                view.post { it.clickTracked = false }
            }
        }
    }
}
