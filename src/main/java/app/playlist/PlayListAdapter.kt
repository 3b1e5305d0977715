/*
 * Binds each play-list entry to its row and keeps the row's playing highlight in step with the
 * player. convert fills the binding from the item and the shared PlayListViewModel, and that
 * model's selection set drives the delete-checkbox state. viewModel must be assigned before any
 * row is bound, because convert dereferences it with !!. Each ProgramViewHolder keeps its item, so
 * that the AttachStateListener added when the holder is created can compare that item with
 * PlayerManager.playStateLd while the row is attached.
 */
package app.playlist

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.ItemPlayListProgramBinding
import app.player.PlayState
import app.player.PlayerManager
import app.trace.view.TraceViewHelper
import app.update.PopupHelper
import app.util.SharedPrefs
import app.util.layoutInflater
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.islands.R
import fm.qingting.islands.mini.PlayListViewModel
import fm.qingting.islands.player.PlayerProgramData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayListAdapter(val lifecycleOwner: LifecycleOwner) :
    BaseDataBindingAdapter<PlayerProgramData, ItemPlayListProgramBinding>(R.layout.item_play_list_program) {

    var viewModel: PlayListViewModel? = null
    override fun convert(
        binding: ItemPlayListProgramBinding,
        item: PlayerProgramData,
        holder: BaseViewHolder
    ) {
        binding.programData = item
        binding.lifecycleOwner = lifecycleOwner
        binding.playListViewModel = this.viewModel
        // Recycled rows are rebound, so the selection state is recomputed from the set on every
        // bind rather than kept in the view.
        binding.playingState = viewModel!!.selectedPrograms.contains(item)
        binding.ivDelCheckBtn.setOnClickListener { view ->
            TraceViewHelper.clearTrace(view)
            viewModel!!.toggleSelection(item)
            // After a toggle, only this row's binding is refreshed; no adapter notification is
            // issued.
            binding.playingState = viewModel!!.selectedPrograms.contains(item)
        }
        (holder as ProgramViewHolder).data = item
        // 第三项首次展示时提示长按拖动排序，仅提示一次
        if (holder.adapterPosition == 2) {
            // The flag is written inside the coroutine, after the delay. If the lifecycle never
            // reaches STARTED, or the coroutine is cancelled first, the tip stays eligible for a
            // later bind.
            val hasShowedTip = SharedPrefs.get(context, "SP_SHOWED_DRAG_MOVE_ITEM_GUIDE", false)
            if (!hasShowedTip) {
                val scope = lifecycleOwner.lifecycleScope
                scope.launchWhenStarted {
                    delay(500)
                    SharedPrefs.put(context, "SP_SHOWED_DRAG_MOVE_ITEM_GUIDE", true)
                    val window = PopupHelper.show(
                        context,
                        binding.root,
                        20,
                        "长按后拖动可调整播放顺序"
                    )
                    // The dismissal runs as its own coroutine, so the outer block finishes without
                    // waiting the five seconds.
                    scope.launch {
                        delay(5000)
                        window.dismiss()
                    }
                }
            }
        }
    }


    class ProgramViewHolder(parent: ViewGroup) : BaseDataBindingHolder<ItemPlayListProgramBinding>(
        ItemPlayListProgramBinding.inflate(parent.context.layoutInflater(), parent, false).root
    ) {
        /**
         * This is set on every bind and read by AttachStateListener to decide whether this row is
         * the playing one.
         */
        var data: PlayerProgramData? = null
    }

    class AttachStateListener(private val holder: ProgramViewHolder) :
        View.OnAttachStateChangeListener {
        /**
         * Rows are matched by audio URL. On the matching row, a non-null playing flag sets
         * selectedState and disables the delete button while playing. A null flag leaves that row
         * unchanged. Every other row is reset to unselected with its button enabled.
         */
        val observer = Observer<PlayState?> {
            if (it == null) return@Observer
            val binding =
                DataBindingUtil.bind<ItemPlayListProgramBinding>(holder.itemView) ?: return@Observer
            val data = holder.data
            if (data != null) {
                if (data.audioSource == it.url) {
                    if (it.playingFlag != null) {
                        binding.selectedState = it.playingFlag
                        binding.ivDelCheckBtn.isEnabled = !it.playingFlag!!
                    }
                } else {
                    binding.selectedState = false
                    binding.ivDelCheckBtn.isEnabled = true
                }
            }
        }

        /**
         * observeForever ignores lifecycles, so removing the observer on detach is what stops a
         * detached row from getting updates. Each attach registers the observer again.
         */
        override fun onViewAttachedToWindow(v: View?) {
            PlayerManager.playStateLd.observeForever(observer)
        }

        override fun onViewDetachedFromWindow(v: View?) {
            PlayerManager.playStateLd.removeObserver(observer)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<ItemPlayListProgramBinding> {
        val holder = ProgramViewHolder(parent)
        // There is one listener per holder, so the observer follows the holder across rebinds.
        holder.itemView.addOnAttachStateChangeListener(AttachStateListener(holder))
        return holder
    }
}
