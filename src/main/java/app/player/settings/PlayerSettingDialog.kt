/*
 * Shows two horizontal wheels, one for playback speed and one for the timer, where the option
 * nearest the centre is the selection. onCreateView pads both lists with blank entries and pixels
 * so any option can sit in the centre, then starts each list on the current value. While a list
 * scrolls, computeSnapPosition keeps its PositionState on the centred option and fractional offset
 * for the bound items. On idle it snaps the nearest option to the centre, and once no offset
 * remains the option goes to PlayerManager.
 */
package app.player.settings

import android.app.Dialog
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.adapter.BaseDataBindingAdapter
import app.meta.SystemServices
import app.player.PlayerManager
import app.util.ObservableFloatProperty
import app.util.ObservableIntProperty
import app.util.ScreenUtils
import app.util.SharedPrefs
import app.util.haveZhChar
import app.databinding.DialogPlayerSettingBinding
import app.databinding.ItemPlaySettingBinding
import app.widget.SafeDialogFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.islands.R
import kotlin.math.abs

class PlayerSettingDialog : SafeDialogFragment() {
    private lateinit var binding: DialogPlayerSettingBinding
    private var pagePadding: Int = 0
    private var centerOffset: Int = 0
    private var sidePadding: Int = 0
    /**
     * Shared by both lists: it is true from drag or settle until idle, and it gates the vibration
     * in computeSnapPosition.
     */
    private var isScrolling: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // LiveData also delivers its current value on observe, so a 0 at open jumps the timer list
        // as well. Position 0 with offset 0 centres the first option, "off", because of the blank
        // lead-in entries.
        PlayerManager.volumeLd.observe(viewLifecycleOwner, Observer {
            if (it == 0) {
                val layoutManager = binding.rcvTimer.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle only affects a dialog built after it, so it must come before super creates one.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_FRAME, fm.qingting.base.R.style.QTTheme_Base_DayNight_TransBgBottomSheetDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPlayerSettingBinding.inflate(inflater, container, false)
        // 计算居中所需的偏移、两侧补位条目数与留白
        val availableWidth = ScreenUtils.getScreenWidth(requireContext()) - ScreenUtils.dpToPxInt(18 * 2) * 2
        // Example: availableWidth 1000 px and itemWidth 135 px give centerOffset 432, pagePadding
        // 3 and sidePadding 27. Three blanks plus 27 px then put the first option's left edge at
        // 432.
        centerOffset = (availableWidth - itemWidth) / 2
        applyPagePadding(centerOffset / itemWidth)
        sidePadding = centerOffset % itemWidth
        // An odd width difference loses 1px to the division above: the end padding takes it back, so
        // the last option can reach the centre too.
        val endPadding = sidePadding + (availableWidth - itemWidth) % 2
        binding.rcvSpeed.setPadding(sidePadding, binding.rcvSpeed.paddingTop, endPadding, binding.rcvSpeed.paddingBottom)
        binding.rcvTimer.setPadding(sidePadding, binding.rcvTimer.paddingTop, endPadding, binding.rcvTimer.paddingBottom)
        // On idle, a non-zero offset starts a snapping smooth scroll. That scroll ends in a second
        // idle with offset 0, and only then is the speed published and saved under
        // SP_CURR_PLAY_SPEED.
        binding.rcvSpeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isScrolling = false
                        val (currPos, offset) = computeSnapPosition(recyclerView)
                        when {
                            offset != 0 -> {
                                recyclerView.smoothScrollBy(offset, 0)
                            }
                            else        -> {
                                // currPos is the padded index of the item at the start edge,
                                // exactly pagePadding entries left of the centre slot, so it
                                // equals the index into speedOptions.
                                val speed = speedOptions[currPos]
                                PlayerManager.playerSpeedLd.value = speed.toFloat()
                                SharedPrefs.put(requireContext(), "SP_CURR_PLAY_SPEED", speed.toFloat())
                            }
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        isScrolling = true
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Refreshes PositionState on every scroll step, so bound items see the offset
                // during the scroll and not only at the end.
                computeSnapPosition(recyclerView)
            }
        })
        binding.rcvTimer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isScrolling = false
                        val (currPos, offset) = computeSnapPosition(recyclerView)
                        when {
                            offset != 0 -> {
                                recyclerView.smoothScrollBy(offset, 0)
                            }
                            else        -> {
                                // The two text options map to -1 and 0; every other option is
                                // parsed as its number.
                                val timer = when(val value = timerOptions[currPos]) {
                                    "播完本集" -> -1
                                    "off" -> 0
                                    else -> value.toInt()
                                }
                                val prevValue = PlayerManager.volumeLd.value
                                // Written only on change, so the volumeLd observer above is not
                                // notified again for a value already set.
                                if (prevValue != timer) {
                                    PlayerManager.volumeLd.value = timer
                                }
                            }
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        isScrolling = true
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                computeSnapPosition(recyclerView)
            }
        })

        val adapter = speedAdapter
        adapter.setOnItemClickListener { adapter, view, itemPosition ->
            val itemView = speedAdapter.recyclerView.findViewHolderForLayoutPosition(itemPosition)!!.itemView
            // This is the distance from the tapped item's left edge to the centre slot. The scroll
            // that follows ends idle and goes through the same snap and commit path.
            val scrollBy = itemView.left - centerOffset
            adapter.recyclerView.smoothScrollBy(scrollBy, 0)
        }
        val data = speedOptions.toMutableList()
        // pagePadding blanks at each end let the first and last options reach the centre; convert
        // subtracts the same count to get back each option index.
        repeat(pagePadding) {
            data.add(0, "")
            data.add("")
        }
        adapter.setNewData(data)
        // Posted, so it runs after onCreateView returns and the adapter below is attached. Placing
        // padded position speedIndex at the start edge centres option speedIndex.
        binding.rcvSpeed.post {
            val speedIndex = speedOptions.indexOf(PlayerManager.playerSpeedLd.value.toString())
            val layoutManager = binding.rcvSpeed.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(speedIndex, 0)
        }
        binding.rcvSpeed.adapter = adapter


        val timerAdapter = timerAdapter
        timerAdapter.setOnItemClickListener { adapter, view, itemPosition ->
            val itemView = timerAdapter.recyclerView.findViewHolderForLayoutPosition(itemPosition)!!.itemView
            val scrollBy = itemView.left - centerOffset
            adapter.recyclerView.smoothScrollBy(scrollBy, 0)
        }
        val timerData = timerOptions.toMutableList()
        repeat(pagePadding) {
            timerData.add(0, "")
            timerData.add("")
        }
        timerAdapter.setNewData(timerData)
        binding.rcvTimer.post {
            val timerValue = PlayerManager.volumeLd.value
            // Inverse of the mapping in the timer listener, so the list opens on the current timer
            // value.
            val timerText = when {
                timerValue == -1 -> "播完本集"
                timerValue == 0 -> "off"
                else -> timerValue.toString()
            }
            val timerIndex = timerOptions.indexOf(timerText)
            val layoutManager = binding.rcvTimer.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(timerIndex, 0)
        }
        binding.rcvTimer.adapter = timerAdapter

        return binding.root
    }

    /**
     * Returns the nearest option index and the pixels needed to centre it, and stores both in that
     * list's PositionState. The first fully visible item sits rawOffset px past the snap line.
     * Past half an item, the previous one is nearer, so the offset turns negative. Example:
     * itemWidth 135 and rawOffset 100 give rem true, offset -35 and currPos one lower.
     */
    private fun computeSnapPosition(recyclerView: RecyclerView): Pair<Int, Int> {
        var currPos = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val view = recyclerView.findViewHolderForLayoutPosition(currPos)!!.itemView

        val rawOffset = view.left - sidePadding
        // 偏移超过半个条目宽度时，以前一个条目为当前位置
        val rem = rawOffset > (itemWidth / 2)

        var offsetPx = when {
            rem -> rawOffset - itemWidth
            else -> rawOffset
        }
        if (rem) currPos -= 1

        if (recyclerView == binding.rcvSpeed) {
            when {
                speedOffset.currPos != currPos -> {
                    // Vibrates once per change of centred option, and only while isScrolling is
                    // set.
                    if (isScrolling) {
                        vibrator.vibrate(50)
                    }
                    speedOffset.currPos = currPos
                }
            }
            // Example: offset -35 with itemWidth 135 gives about -0.26.
            speedOffset.offsetPercent = offsetPx.toFloat() / itemWidth.toFloat()
        } else {
            when {
                timerOffset.currPos != currPos -> {
                    if (isScrolling) {
                        vibrator.vibrate(50)
                    }
                    timerOffset.currPos = currPos
                }
            }
            timerOffset.offsetPercent = offsetPx.toFloat() / itemWidth.toFloat()
        }
        return currPos to offsetPx
    }

    /**
     * Must run before the adapters bind, because convert subtracts pagePadding to get each item's
     * option index.
     */
    private fun applyPagePadding(value: Int) {
        pagePadding = value
        speedOffset.rawPosition = pagePadding
        timerOffset.rawPosition = pagePadding
    }

    private val speedOptions = listOf("0.8", "1.0", "1.1", "1.2", "1.3", "1.5", "1.8", "2.0", "3.0")
    private val timerOptions = listOf("off", "播完本集", "5", "10", "20", "30", "60", "120")
    private val speedAdapter by lazy { SpeedAdapter() }
    private val timerAdapter by lazy { TimerAdapter() }
    private val itemWidth = ScreenUtils.dpToPxInt(45)
    private val speedOffset = PositionState()
    private val timerOffset = PositionState()
    private val vibrator by lazy { SystemServices.getVibrator(requireContext()) }

    inner class SpeedAdapter : BaseDataBindingAdapter<String, ItemPlaySettingBinding>(R.layout.item_play_setting) {
        override fun convert(binding: ItemPlaySettingBinding, item: String, holder: BaseViewHolder) {
            binding.content = item
            binding.settingItem = speedOffset
            // This is the option index, on the same scale as currPos, so their difference is the
            // item's distance from the centre. Blank entries get negative values or values past
            // the last option.
            binding.contentType = holder.layoutPosition - pagePadding
        }
    }

    inner class TimerAdapter : BaseDataBindingAdapter<String, ItemPlaySettingBinding>(R.layout.item_play_setting) {
        override fun convert(binding: ItemPlaySettingBinding, item: String, holder: BaseViewHolder) {
            binding.content = item
            binding.settingItem = timerOffset
            binding.contentType = holder.layoutPosition - pagePadding

            // textSize here is in sp: items for which haveZhChar() is true get 14, all others 24.
            binding.tvContent.textSize = if (item.haveZhChar()) 14f else 24f
        }
    }

    /**
     * One per list, shared by all of that list's bound items through settingItem.
     * computeSnapPosition writes currPos and offsetPercent, and the Bindable getters expose them
     * to the item layout.
     */
    inner class PositionState : BaseObservable() {
        var rawPosition = 0
        @get:Bindable var currPos: Int by ObservableIntProperty(15, 0)
        @get:Bindable var offsetPercent: Float by ObservableFloatProperty(30, 0f)
    }

    object ScaleCalculator {
        fun calculateScale(position: Int, currPos: Int, offsetPercent: Float, addCount: Int): Float {
            // Gives 1 at the centre and 0.6 at addCount items away, with no clamp, so it drops
            // lower beyond that. Example: position 2, currPos 0, offsetPercent 0 and addCount 3
            // give (1 - 2/3) * 0.4 + 0.6 ≈ 0.73.
            return (1 - abs(position - currPos + offsetPercent) / addCount) * 0.4f + 0.6f
        }
    }
}
