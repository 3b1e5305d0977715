package app.exposure.view

import android.util.Log
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import app.json.GsonUtils
import app.observable.observableWithDefault
import app.page.chain.PageManager
import app.thread.MainHandler
import app.time.TimeLength
import app.time.Timestamp
import app.trace.TraceSdk

class ExposureTracker {

    /**
     * Items currently marked visible; their states are toggled all together when the page shows or
     * hides.
     */
    private val exposedItems = ArraySet<TraceItem>()

    private val stateMap = ArrayMap<TraceItem, ExposureState>()

    /**
     * Counts how many times each record was exposed since the last report; cleared after each
     * report.
     */
    private val viewsLogTimesMap = ArrayMap<ExposureRecord, Int>()

    /**
     * Hiding the page cancels pending exposures but leaves exposedItems intact, so showing it
     * again restarts them.
     */
    internal var pageShowing by observableWithDefault(false) { value ->
        if (value) {
            for (item in exposedItems) {
                obtainState(item).showing = true
            }
        } else {
            for (item in exposedItems) {
                obtainState(item).showing = false
            }
            // Report exposure logs when page is hidden
            reportViewLogs()
        }
    }

    fun markExposeState(traceItem: TraceItem, showing: Boolean) {
        val hasChanged = if (showing) {
            exposedItems.add(traceItem)
        } else {
            exposedItems.remove(traceItem)
        }
        if (TraceSdk.isDebugEnabled()) {
            Log.d(TraceConstants.LOG_TAG, "markExposeState: $showing, hasChanged=$hasChanged, item=$traceItem")
        }
        // While the page is hidden only the membership changes; the state is picked up on the next
        // page show.
        if (hasChanged && pageShowing) {
            obtainState(traceItem).also { state ->
                if (state.showing != showing) {
                    state.showing = showing
                }
            }
        }
    }

    private fun reportViewLogs() {
        // With no current page the counts are dropped, because the map is cleared anyway.
        PageManager.getCurrentPage()?.also { baseReporter ->
            viewsLogTimesMap.forEach { (viewItemBean, count) ->
                GsonUtils.toJsonTree(viewItemBean).asJsonObject.apply {
                    addProperty("cnt", count)
                    baseReporter.appendLog("vs2", this)
                }
            }
        }
        viewsLogTimesMap.clear()
    }

    // Once the map grows large, drop states that have stayed hidden longer than the exposure delay
    private fun trimStateMap() {
        // Only hidden states are removed, so visible items never lose their pending timer.
        if (stateMap.size > 1000) {
            val now = Timestamp.now
            val expiredStateFilter = ExpiredStateFilter(now)
            stateMap.entries.removeAll { expiredStateFilter.isExpired(it) }
        }
    }

    private fun obtainState(item: TraceItem): ExposureState {
        var state = stateMap[item]
        if (state == null) {
            trimStateMap()
            state = ExposureState(item).also {
                stateMap[item] = it
            }
        }
        return state
    }

    // An item is reported as exposed after it stays visible for halfInterval
    inner class ExposureState(val item: TraceItem) {

        private var pending = false

        private var pendingTask: Runnable? = null

        private var resumeOnShow = false

        var shownTime = Timestamp.epoch

        var hiddenTime = Timestamp.epoch

        var showing by observableWithDefault(false) { value ->
            if (value) {
                shownTime = Timestamp.now
                // A reshow within halfInterval of hiding does not restart the timer, unless the
                // hide cancelled a pending exposure.
                if (TimeLength(shownTime - hiddenTime) >= TraceConstants.halfInterval || resumeOnShow) {
                    // The runnable is created once and reused, so removeCallbacks always targets
                    // the same posted task.
                    val task = pendingTask ?: run {
                        Runnable {
                            item.trackExpose()
                            item.viewItemBean?.also { viewItemBean ->
                                viewsLogTimesMap[viewItemBean] = viewsLogTimesMap.getOrDefault(viewItemBean, 0) + 1
                            }
                            pending = false
                        }.also {
                            pendingTask = it
                        }
                    }
                    pending = true
                    MainHandler.mainHandler.postDelayed(task, TraceConstants.halfInterval.lengthOf)
                }
                resumeOnShow = false
            } else {
                hiddenTime = Timestamp.now
                // An exposure interrupted before firing resumes on the next show even if that show
                // is quick.
                resumeOnShow = pending
                val task = pendingTask
                if (task != null) {
                    MainHandler.mainHandler.removeCallbacks(task)
                    pending = false
                }
            }
        }
    }

    private class ExpiredStateFilter(private val now: Long) {

        fun isExpired(entry: MutableMap.MutableEntry<TraceItem, ExposureState>): Boolean {
            val state = entry.value
            return !state.showing
                && TimeLength(now - state.hiddenTime) > TraceConstants.halfInterval
        }
    }
}
