package app.exposure.view

import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * 视图埋点助手：持有一个 [TraceItem] 并绑定到视图上。
 * 视图被点击时（点击回调中调用 [clear]）上报点击；开启曝光时借助 [ExposureTracker] 计算视图曝光并上报。
 */
class TraceEvent2 private constructor() {

    private val switches = TraceSwitches()

    /**
     * 当前的埋点数据，通过 [setTraceItem] 设置
     */
    var traceItem: TraceItem? = null
        private set

    private var tracker: ExposureTracker? = null

    private var exposureHelper: ViewExposureHelper? = null

    private var viewRef: WeakReference<View>? = null

    init {
        switches.listener = object : TraceSwitches.TraceListener {
            override fun onOptionChanged(optionName: String) {
                refreshExposure()
            }
        }
    }

    internal fun switches(): TraceSwitches = switches

    fun setTraceItem(item: TraceItem?) {
        traceItem = item
        // 已绑定曝光时，新的条目立即参与曝光计算，旧条目标记为移除曝光
        exposureHelper?.item = item
    }

    fun setExposureTracker(exposureTracker: ExposureTracker?) {
        if (tracker !== exposureTracker) {
            tracker = exposureTracker
            refreshExposure()
        }
    }

    /**
     * 绑定到视图；同一时间只绑定一个视图
     */
    fun bind(view: View) {
        val old = viewRef?.get()
        if (old != null && old !== view) {
            unbind(old)
        }
        bound[view]?.takeIf { it !== this }?.detach(view)
        bound[view] = this
        viewRef = WeakReference(view)
        refreshExposure()
    }

    private fun refreshExposure() {
        val view = viewRef?.get() ?: return
        val exposureTracker = tracker
        if (switches.enableExposureTrace && exposureTracker != null) {
            var helper = exposureHelper
            if (helper == null || helper.exposureStateHelper !== exposureTracker) {
                helper?.item = null
                helper = exposureTracker.createViewExposureHelper()
                exposureHelper = helper
            }
            view.monitorExposureState(helper)
            helper.item = traceItem
        } else if (exposureHelper != null) {
            view.monitorExposureState(null)
            exposureHelper?.item = null
            exposureHelper = null
        }
    }

    private fun detach(view: View) {
        if (exposureHelper != null) {
            view.monitorExposureState(null)
            exposureHelper?.item = null
            exposureHelper = null
        }
        if (viewRef?.get() === view) {
            viewRef = null
        }
    }

    private fun onClicked() {
        if (switches.enableClickTrace) {
            traceItem?.trackClick()
        }
    }

    companion object {

        private val bound = WeakHashMap<View, TraceEvent2>()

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
         * 视图被点击：上报绑定在该视图上的点击埋点
         */
        @JvmStatic
        fun clear(view: View) {
            bound[view]?.onClicked()
        }
    }
}
