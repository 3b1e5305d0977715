/*
 * Shows the current program's timeline as a frameless dialog listing its time nodes, and jumps
 * playback to a node when one is tapped. The list comes from the activity-scoped PlayViewModel, so
 * the dialog shares data with the player screen. onCreateView builds the binding that the timeline
 * observer later fills, and a missing or empty timeline closes the dialog.
 */
package g.a.e.playtimer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.widget.SafeSupportDialogFragment
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.DialogTimeLineBinding
import app.databinding.ItemTimeLineInDialogBinding
import app.player.PlayerManager
import app.trace.view.TraceViewHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import fm.qingting.base.R
import fm.qingting.islands.net.bean.TimeNode
import fm.qingting.islands.play.PlayViewModel

class TimeLineDialog : SafeSupportDialogFragment() {

    lateinit var binding: DialogTimeLineBinding

    private val viewModel: PlayViewModel by activityViewModels()

    private val adapter : TimeNodeAdapter by lazy{
        TimeNodeAdapter(fm.qingting.islands.R.layout.item_time_line_in_dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each emission resets the count, the adapter's data and its click listener, so a tap
        // always indexes the latest list.
        viewModel.timelineData.observe(this){
            if (it == null || it.isEmpty()) {
                dismiss()
                return@observe
            }
            // Shows the node count before the unit, so five nodes read 5段.
            binding.tvCount.text = "${it.size}段"
            binding.rcvTimeLine.adapter = adapter
            adapter.setNewInstance(it)
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    UmAnalytics.uploadEvent(UmEventBean("timeline_click", "Player"))
                    val timeInt = adapter.data[position].timeInt
                    // Restarts the program currently held by the view model at the tapped node's
                    // timeInt, then closes the dialog.
                    PlayerManager.playProgram(viewModel.playerData.value!!, timeInt.toLong())
                    this@TimeLineDialog.dismiss()
                }
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, or the frameless
        // transparent theme would not take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.QTTheme_Base_DayNight_TransBgDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned here, before onActivityCreated registers the observer that writes
        // into it.
        binding = DialogTimeLineBinding.inflate(inflater,container,false)
        binding.dismissText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            dismiss()
        }
        return binding.root
    }

    private class TimeNodeAdapter(layoutResId: Int) :
            BaseDataBindingAdapter<TimeNode, ItemTimeLineInDialogBinding>(layoutResId = layoutResId) {
        override fun convert(
            binding: ItemTimeLineInDialogBinding,
            item: TimeNode,
            holder: BaseViewHolder
        ) {
            // Each row reads everything it shows from the bound TimeNode through data binding.
            binding.timeNode = item
        }

    }


}
