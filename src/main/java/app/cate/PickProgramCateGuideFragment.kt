/*
 * Shows a one-time guide where the user picks program categories from a list that scrolls by
 * itself, one pixel at a time, back and forth. A tap toggles a category in the view model's picked
 * list and rebinds every row so its delete mark follows. The confirm button saves that list and
 * the skip button saves an empty one; both record the guide as shown and remove this fragment. The
 * scroll loop is a coroutine that re-launches itself after each step and pauses while a finger is
 * on the list.
 */
package app.cate

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.islands.R
import fm.qingting.islands.cate.FindProgramViewModel
import fm.qingting.islands.net.bean.ProgramCateBean
import app.base.BaseFragment
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.CateProgramInGuideViewBinding
import app.databinding.PickProgramCateGuideBinding
import app.page.PageRegistry
import app.trace.view.TraceViewHelper
import app.util.ScreenUtils
import app.util.isOnEnd
import app.util.isOnStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PickProgramCateGuideFragment : BaseFragment() {
    companion object {
        fun newInstance(): PickProgramCateGuideFragment {
            return PickProgramCateGuideFragment()
        }
    }

    private lateinit var binding: PickProgramCateGuideBinding
    var scrollJob: Job? = null
    var touching = false
    private val viewModel by activityViewModels<FindProgramViewModel>()
    private val adapter by lazy { CateAdapter() }
    /**
     * Delay in milliseconds between one-pixel steps, shorter on denser screens. At density 3 it is
     * 20; at 2.625 it is about 22.86, which toLong cuts to 22.
     */
    val scrollDelay = 60 / ScreenUtils.getDensity()
    /**
     * 1 scrolls toward the end and -1 toward the start.
     */
    var scrollDirection = 1

    private fun observeCates() {
        viewModel.getCatesLiveData().observe(viewLifecycleOwner) {
            adapter.setNewData(it?.toMutableList())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // Pause auto scrolling while the user is touching the list
        binding.rcvCates.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    touching = true
                    false
                }

                MotionEvent.ACTION_MOVE -> {
                    touching = true
                    false
                }

                MotionEvent.ACTION_UP -> {
                    touching = false
                    false
                }

                MotionEvent.ACTION_CANCEL -> {
                    touching = false
                    false
                }

                else -> {
                    false
                }
            }
        }
        startScrollJob()
        binding.tvSkip.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            viewModel.setPickedCatesAndCacheToSp(arrayListOf<ProgramCateBean>(), true)
            dismissGuide()
        }
        binding.tvConfirm.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            viewModel.setPickedCatesAndCacheToSp(viewModel.getAllCates(), true)
            viewModel.getSelectedCountLiveData().value = null
            dismissGuide()
        }
        // With no change animation, the full rebind after each tap redraws the marks at once.
        binding.rcvCates.itemAnimator?.changeDuration = 0
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Toggles the item's membership in the view model's picked list, which convert reads
            // to show each row's delete mark. The count published below is the size after the
            // change.
            if (viewModel.getAllCates().contains(item)) {
                viewModel.getAllCates().remove(item)
            } else {
                viewModel.getAllCates().add(item)
            }
            viewModel.getTabCountLiveData().value = viewModel.getAllCates().size
            // Rebinds every row, since convert checks membership for each item.
            adapter.notifyDataSetChanged()
        }
        binding.rcvCates.adapter = adapter
    }

    private fun dismissGuide() {
        viewModel.saveGuideShown()
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    // Scrolls the list one step after a delay, reversing at either end, then schedules the next step
    private fun startScrollJob() {
        scrollJob?.cancel()
        // launchWhenResumed suspends the body while the fragment is not resumed, so the scrolling
        // stops while the guide is in the background.
        scrollJob = lifecycleScope.launchWhenResumed {
            delay(scrollDelay.toLong())
            withContext(Dispatchers.Main) {
                // No step is taken while the list is touched, or when it is at the start and the
                // end together, which is when all items fit. Between the ends, the last direction
                // is kept.
                val scroll = !(binding.rcvCates.isOnStart() && binding.rcvCates.isOnEnd()) && !touching
                if (scroll) {
                    if (binding.rcvCates.isOnStart()) {
                        scrollDirection = 1
                    } else if (binding.rcvCates.isOnEnd()) {
                        scrollDirection = -1
                    }
                    binding.rcvCates.scrollBy(scrollDirection, 0)
                }
                // Cleared before recursing, so the cancel at the top of the next call does not
                // target the coroutine that is making the call.
                scrollJob = null
                startScrollJob()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 视图绑定、视图顶级容器绑定
        val view = PickProgramCateGuideBinding.inflate(inflater, container, false).also {
            binding = it
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            setupViews()
            observeCates()
        }
        return view.root
    }

    override fun getPageConfig(): PageRegistry.Page? {
        return null
    }

    private inner class CateAdapter : BaseDataBindingAdapter<ProgramCateBean, CateProgramInGuideViewBinding>(R.layout.item_cate_program_in_guide_view) {

        override fun convert(binding: CateProgramInGuideViewBinding, item: ProgramCateBean, helper: BaseViewHolder) {
            binding.programCate = item
            // True when the category is in the picked list.
            binding.delVisible = viewModel.getAllCates().contains(item)
        }
    }
}
