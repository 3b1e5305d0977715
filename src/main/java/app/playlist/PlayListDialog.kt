/*
 * Shows the player's play list as a bottom sheet at 80 percent of screen height, where entries can
 * be opened, reordered, selected and deleted. Whole-list content comes from
 * PlayerManager.playListLd. Insert, remove and move notifications arrive through the
 * AdapterChangeListener that is installed as PlayerManager.listener. Edit mode and the selection
 * set live in the dialog's PlayListViewModel. In onCreateView that model is given to both the
 * binding and the adapter before the adapter is attached to the RecyclerView.
 */
package app.playlist

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlayListDialogBinding
import app.player.PlayerManager
import app.trace.view.TraceViewHelper
import app.util.ScreenUtils
import app.util.behiver
import app.widget.SafeDialogFragment
import fm.qingting.base.R
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.mini.PlayListViewModel
import fm.qingting.islands.player.PlayerProgramData
import java.util.LinkedList

class PlayListDialog : SafeDialogFragment() {
    lateinit var binding: PlayListDialogBinding
    private var viewModel: PlayListViewModel? = null
    /**
     * This is computed in onCreateView and reused in onStart as the peek height, so the sheet
     * first shows its whole container.
     */
    var dialogHeight = 0

    // 延迟加载adapter
    private val adapter by lazy { PlayListAdapter(this) }

    /**
     * This runs after onCreateView, so the adapter already holds its view model when the first
     * list arrives and rows get bound.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 订阅LiveData变化并更新UI
        PlayerManager.playListLd.observe(this) { list: LinkedList<PlayerProgramData>? ->
            adapter.setNewInstance(
                list
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog for the new dialog to use it.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.QTTheme_Base_DayNight_TransBgBottomSheetDialog
        )
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(PlayListViewModel::class.java)
        binding = PlayListDialogBinding.inflate(
            inflater, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // For example, a 2000 px screen gives 1600 px, which is used for both the container and
        // the peek height.
        dialogHeight = (ScreenUtils.getScreenHeight(requireActivity()) * 0.8).toInt()
        binding.containerRoot.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight
        )


        binding.ivManageList.setOnClickListener { view ->
            TraceViewHelper.clearTrace(view)
            viewModel!!.isEditMode.setValue(true)
            // Every row is rebound after edit mode is switched on.
            adapter.notifyDataSetChanged()
        }
        binding.tvDone.setOnClickListener { view ->
            TraceViewHelper.clearTrace(view)
            viewModel!!.isEditMode.setValue(false)
            viewModel!!.clearSelection()
        }
        binding.tvDel.setOnClickListener { view ->
            TraceViewHelper.clearTrace(view)
            // The selection is cleared only after removeItems has received it, so the removal sees
            // the full set.
            PlayerManager.removeItems(viewModel!!.selectedPrograms)
            viewModel!!.clearSelection()
        }
        val recyclerView: RecyclerView = binding.rcv
        adapter.viewModel = viewModel
        // position indexes adapter.data directly, so it relies on the list the adapter currently
        // holds.
        adapter.setOnItemClickListener { _, _, position ->
            ProgramDetailActivity.start(requireContext(), adapter.data[position].programId)
            // 关闭当前Dialog
            dismiss();
        }
        // This replaces whatever listener PlayerManager held with one tied to this dialog's
        // adapter and views.
        PlayerManager.listener = AdapterChangeListener(adapter, this)
        recyclerView.adapter = adapter
        // Drag reordering edits adapter.data in place through ItemTouchCallback.
        val itemTouchHelper = ItemTouchHelper(ItemTouchCallback(adapter))
        itemTouchHelper.attachToRecyclerView(binding.rcv)
        binding.srl.setNestedScrollingEnabled(false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The peek height is applied in onStart, after the dialog and its views exist.
        behiver().setPeekHeight(dialogHeight)
    }

    class AdapterChangeListener(
        private val adapter: PlayListAdapter, private val dialog: PlayListDialog
    ) : PlayerManager.PlayListCallback {
        override fun onItemRemoved(position: Int) {
            adapter.notifyItemRemoved(position)
        }

        override fun onItemInserted(position: Int) {
            adapter.notifyItemInserted(position)
        }

        override fun onItemMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyItemMoved(fromPosition, toPosition)

            if (toPosition == 0) {
                // 如果移动到第一个位置，滚动到顶部
                dialog.binding.rcv.scrollToPosition(0)
            }
        }

    }

}
