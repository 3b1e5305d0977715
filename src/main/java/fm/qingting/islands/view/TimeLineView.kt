/*
 * Shows a list of time nodes and keeps the node matching the current time highlighted and scrolled
 * into view. setTimeLineData stores the nodes, passes their times to TimeIndexTracker and inflates
 * one row per node. updateTime then sends a time to the tracker, which calls back into setFirIndex
 * with the matching index. setFirIndex flags that node's isSub and scrolls the list.
 * setTimeLineData must run before updateTime; until then the tracker has no times and ignores
 * updates.
 */
package fm.qingting.islands.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.util.ScreenUtils
import app.util.actFragmentManager
import app.exposure.view.TraceEvent2
import app.databinding.TimeLineViewBinding
import app.databinding.TimeLineItemBinding
import g.a.e.playtimer.TimeLineDialog
import app.trace.view.TraceViewHelper
import fm.qingting.islands.R
import fm.qingting.islands.net.bean.TimeNode

@Suppress("RedundantVisibilityModifier")
@SuppressLint("ClickableViewAccessibility")
class TimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created on the first tap of the expand label and shown through the host's fragment manager.
     * The !! throws if that manager is null.
     */
    val dialog by lazy { TimeLineDialog() }
    private val layoutInflater by lazy { LayoutInflater.from(context) }
    val binding: TimeLineViewBinding = TimeLineViewBinding.inflate(LayoutInflater.from(context), this, true)
        .apply {
            tvExpandTimeLine.setOnClickListener {
                TraceViewHelper.clearTrace(it)
                dialog.show(context.actFragmentManager()!!, "time_line_dialog")
            }
            // Returning true consumes every touch, so the user cannot scroll the list by hand. It
            // moves only through setFirIndex.
            rcvTimeLine.setOnTouchListener { _, _ -> true }
        }
    var lastSelectedPosition = -1
    val dp25 = ScreenUtils.dpToPxInt(25)
    /**
     * Indexes computed from updateTime come back here and drive the highlight and the scroll.
     */
    private val indexTracker = TimeIndexTracker {
        setFirIndex(it)
    }
    private var timeNodes: MutableList<TimeNode>? = null

    /**
     * 是否单列模式
     */
    var singleLineMode = false
    private fun setSmallHeight(useSmallHeight: Boolean) {
        binding.container.layoutParams.height = resources.getDimensionPixelSize(R.dimen.time_line_large_height)
    }

    fun updateTime(time: Int) {
        indexTracker.updateIndex(time)
    }

    fun setFirIndex(index: Int) {
        if (timeNodes.isNullOrEmpty()) return
        // The tracker yields -1 when the time is before the first node, for example times [10, 40]
        // at 5s. Clamping maps that to the first row.
        val targetPosition = kotlin.math.max(0, index)
        Log.i("devlog", "setFirIndex: targetPosition = $targetPosition")
        if (targetPosition == lastSelectedPosition) return
        // On the first selection lastSelectedPosition is -1, so this lookup throws and the
        // exception is ignored.
        try {
            timeNodes!![lastSelectedPosition].isSub = false
        } catch (e: Exception) {
        }
        timeNodes!![targetPosition].isSub = true
        lastSelectedPosition = targetPosition
        // Posted so the scroll runs after pending layout. The offset is 25dp per row, so index 3
        // scrolls to 75dp in pixels.
        binding.rcvTimeLine.post {
            binding.rcvTimeLine.smoothScrollTo(0, targetPosition * dp25)
        }
    }

    fun setTimeLineData(timeLineData: MutableList<TimeNode>?) {
        timeNodes = timeLineData
        // Times are read before the extra node is appended below, so the tracker never sees that
        // node.
        indexTracker.setTimes(timeLineData)
        if (timeLineData.isNullOrEmpty()) {
            setSmallHeight(true)
            binding.tvExpandTimeLine.visibility = View.GONE
            binding.rcvTimeLine.visibility = View.GONE
            binding.tvTipNoTimeLine.visibility = View.VISIBLE
        } else {
            setSmallHeight(singleLineMode || timeLineData.size == 1)
            binding.tvExpandTimeLine.visibility = View.VISIBLE
            binding.rcvTimeLine.visibility = View.VISIBLE
            binding.tvTipNoTimeLine.visibility = View.GONE

            binding.timeLineContainer.removeAllViews()
            // Appends an extra node to the caller's own list, which timeNodes also references, so
            // it is inflated as the last row.
            timeLineData.add(
                TimeNode(
                    "", "",
                    -1
                )
            )
            for (data in timeLineData) {
                TimeLineItemBinding.inflate(layoutInflater, binding.timeLineContainer, true)
                    .setTimeNode(data)
            }
        }
    }


    fun setTraceClickExpand(trace: TraceEvent2) {
        binding.model = trace
    }

    class TimeIndexTracker(val onEmitIndex: (index: Int) -> Unit) {
        private var times: List<Int>? = null
        private var currentTime: Int? = null

        fun updateIndex(timeSec: Int) {
            if (times.isNullOrEmpty()) return
            // Repeated identical times are skipped, so the same second can be reported again
            // without emitting again.
            if (currentTime != null && timeSec == currentTime) return
            currentTime = timeSec
            // 遇到 -1 即停止查找
            val index = times!!.takeWhile { it <= timeSec && it != -1 }.lastIndex
            onEmitIndex.invoke(index)
        }

        fun setTimes(timeLineData: List<TimeNode>?) {
            times = timeLineData?.map { it.timeInt }
        }
    }
}
