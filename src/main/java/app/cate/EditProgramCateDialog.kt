/*
 * Shows a bottom-sheet dialog where the user edits the picked program categories by moving items
 * between a picked list and a "more" list. The category lists come from LiveData on an
 * activity-scoped view model. Observers rebuild two working lists kept in that view model: loaded,
 * a copy of the picked categories, and pending, all categories minus the picked ones. Taps move
 * items between the two adapters and refresh the counts published back to view model LiveData, and
 * the picked list can also be reordered by dragging. Confirm saves the loaded list through the
 * view model, while cancel only dismisses.
 */
package app.cate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.EditProgramCateDialogBinding
import app.databinding.ItemCateProgramInEditMoreBinding
import app.databinding.ProgramCateEditBinding
import app.trace.view.TraceViewHelper
import app.util.ScreenUtils
import app.util.behiver
import app.util.setHideable
import app.widget.SafeDialogFragment
import fm.qingting.base.R
import fm.qingting.islands.cate.FindProgramViewModel
import fm.qingting.islands.net.bean.ProgramCateBean

class EditProgramCateDialog : SafeDialogFragment() {

    /**
     * Scoped to the activity, so the counts, the selection and the picked list written here are
     * shared with the hosting screen.
     */
    private val viewModel: FindProgramViewModel by activityViewModels()

    private lateinit var binding: EditProgramCateDialogBinding

    /**
     * Three quarters of the screen height, used to cap the scroll view; for example, a 2000 px
     * screen gives 1500.
     */
    private var dialogHeight = 0

    private val pickedAdapter by lazy {
        PickedProgramCateAdapter(fm.qingting.islands.R.layout.item_cate_program_in_edit_picked)
    }

    private val moreAdapter by lazy {
        MoreProgramCateAdapter(fm.qingting.islands.R.layout.item_cate_program_in_edit_more)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_FRAME, R.style.QTTheme_Base_DayNight_TransBgBottomSheetDialog)
        return super.onCreateDialog(savedInstanceState).apply {
            // Tapping outside does not close the sheet, so edits end through cancel or confirm.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = EditProgramCateDialogBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        dialogHeight = (ScreenUtils.getScreenHeight(requireActivity()) * 0.75).toInt()
        (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxHeight = dialogHeight
        // Only the outer scroll view scrolls, so both lists scroll together inside the capped
        // height.
        binding.scrollView.isNestedScrollingEnabled = true

        binding.rcvPicked.isNestedScrollingEnabled = false
        binding.rcvMore.isNestedScrollingEnabled = false

        binding.rcvPicked.run {
            // Rebuilds pending as all categories minus those still picked, so a removed item goes
            // back to its place in full-list order rather than to the end; if the full list has
            // not loaded yet, the more list is left as it is.
            pickedAdapter.setOnItemClickListener { _, _, position ->
                val removed = pickedAdapter.data[position]
                pickedAdapter.remove(position)
                viewModel.getCatesLiveData().value?.let {
                    viewModel.setPendingCates(it.toMutableList().apply {
                        removeAll(pickedAdapter.data)
                    })
                    moreAdapter.setNewData(viewModel.getPendingCates())
                }
                updateCounts()
            }
            adapter = pickedAdapter
        }

        binding.rcvMore.run {
            // Moves the tapped item to the end of the picked list.
            moreAdapter.setOnItemClickListener { _, _, position ->
                val removed = moreAdapter.data[position]
                moreAdapter.remove(position)
                pickedAdapter.addData(removed)
                updateCounts()
            }
            adapter = moreAdapter
        }

        binding.tvCancel.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // The second argument is passed through to the view model as given.
            viewModel.setPickedCatesAndCacheToSp(viewModel.getLoadedCates(), true)
            val selectedId = viewModel.getSelectedCountLiveData().value
            if (selectedId == null) {
                viewModel.getSelectedCountLiveData().value = null
            } else {
                // Clears the current selection when the saved picked list has no entry equal to a
                // bean built from the selected id.
                viewModel.getPickedCatesLiveData().value?.let {
                    if (!it.contains(ProgramCateBean(selectedId, ""))) {
                        viewModel.getSelectedCountLiveData().value = null
                    }
                }
            }
            dismiss()
        }

        // Lets the picked list be reordered by dragging.
        ItemTouchHelper(CateDragCallback(pickedAdapter)).attachToRecyclerView(binding.rcvPicked)

        // 所有节目分类尚未加载时拉取
        if (viewModel.getCatesLiveData().value == null) {
            viewModel.loadAllProgramCates()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val screenHeight = ScreenUtils.getScreenHeight(requireContext())
        behiver().peekHeight = screenHeight
        setHideable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 重置编辑中的分类列表
        viewModel.setLoadedCates(null)
        // Clears both working lists before the observers attach, so lists from an earlier opening
        // are not reused; the observers then refill them from the current LiveData values.
        viewModel.setPendingCates(null)
        viewModel.getPickedCatesLiveData().observe(viewLifecycleOwner, Observer {
            // A null picked list becomes an empty working copy, and toMutableList makes a new list
            // rather than changing the LiveData value.
            viewModel.setLoadedCates(it?.toMutableList() ?: mutableListOf())
            updateCounts()
            pickedAdapter.setNewData(viewModel.getLoadedCates())
        })
        viewModel.getCatesLiveData().observe(viewLifecycleOwner, Observer { list ->
            list?.let {
                // A null or empty full list is ignored, so pending keeps its previous value.
                if (it.isNotEmpty()) {
                    viewModel.setPendingCates(it.toMutableList().apply {
                        removeAll(viewModel.getPickedCatesLiveData().value ?: mutableListOf())
                    })
                    updateCounts()
                    moreAdapter.setNewData(viewModel.getPendingCates())
                }
            }
        })
    }

    /**
     * Publishes the sizes of both working lists, and a null list leaves its count untouched; for
     * example, 8 loaded and 12 pending set the values to 8 and 12.
     */
    private fun updateCounts() {
        viewModel.getLoadedCates()?.let {
            viewModel.getTabsLiveData().value = it.size
        }
        viewModel.getPendingCates()?.let {
            viewModel.getGuideLiveData().value = it.size
        }
    }

    class MoreProgramCateAdapter(layoutResId: Int) : BaseDataBindingAdapter<ProgramCateBean, ItemCateProgramInEditMoreBinding>(layoutResId) {
        override fun convert(binding: ItemCateProgramInEditMoreBinding, item: ProgramCateBean, holder: BaseViewHolder) {
            binding.programCate = item
        }
    }

    /**
     * Same as the more-list adapter, but binds items through the picked-list layout.
     */
    class PickedProgramCateAdapter(layoutResId: Int) : BaseDataBindingAdapter<ProgramCateBean, ProgramCateEditBinding>(layoutResId) {
        override fun convert(binding: ProgramCateEditBinding, item: ProgramCateBean, holder: BaseViewHolder) {
            binding.programCate = item
        }
    }

}
