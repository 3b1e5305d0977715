/*
 * SearchProgramAdapter binds SearchProgram results into rows. Two sort modes given at construction
 * choose the text shown on the left and on the right. A non-blank trace prefix attaches three
 * exposure trace helpers to each row: one for the row, one for add and one for play. Tapping a row
 * clears its trace and opens the program detail page, and onCreateViewHolder can show the
 * add-to-playlist button when each holder is made.
 */
package app.search

import android.view.View
import android.view.ViewGroup
import app.common.adapter.BaseDataBindingAdapter
import app.common.adapter.TimeFormatter
import app.databinding.SearchProgramItemBinding3
import app.exposure.view.TraceItem
import app.trace.view.TraceViewHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.R
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.net.bean.SearchProgram

class SearchProgramAdapter(val leftContentType: SearchSortMode, val rightContentType: SearchSortMode, val viewModel: BaseViewModel, val tracePrefix: String? = null, val showAddToPlayListBtn: Boolean = false)
    : BaseDataBindingAdapter<SearchProgram, SearchProgramItemBinding3>(R.layout.item_search_program) {

    override fun convert(binding: SearchProgramItemBinding3, item: SearchProgram, holder: BaseViewHolder) {
        // Helpers are made only for a non-blank prefix. For example, prefix "search" gives the
        // trace names "search_program", "search_program_add" and "search_program_play", all keyed
        // by the program id. With no prefix, this call leaves the binding's three trace variables
        // unset.
        if (!tracePrefix.isNullOrBlank()) {
            val trace = viewModel.createExposureStateHelper(false)
            trace.setTraceItem(TraceItem("${tracePrefix}_program", item.programId, "program_id"))
            binding.userViewModel = trace

            val addTrace = viewModel.createExposureStateHelper(false)
            addTrace.setTraceItem(TraceItem("${tracePrefix}_program_add", item.programId, "program_id"))
            binding.programViewModel = addTrace

            val playTrace = viewModel.createExposureStateHelper(false)
            playTrace.setTraceItem(TraceItem("${tracePrefix}_program_play", item.programId, "program_id"))
            binding.albumViewModel = playTrace
        }
        binding.searchProgram = item
        val leftText = getItemText(leftContentType, item)
        val rightText = getItemText(rightContentType, item)
        binding.tvContentFirst.text = leftText
        // A null or blank right text hides the second view. Otherwise the text is shown after a
        // separator, so "Album" becomes " · Album".
        if (rightText.isNullOrBlank()) {
            binding.contentSecondText.visibility = View.GONE
        } else {
            binding.contentSecondText.visibility = View.VISIBLE
            binding.contentSecondText.text = " · $rightText"
        }
        binding.root.setOnClickListener {
            // The trace on the tapped view is cleared before the detail page is started.
            TraceViewHelper.clearTrace(it)
            ProgramDetailActivity.start(context, item.programId!!)
        }
    }

    /**
     * NONE_TEXT always gives null, which convert treats as "hide the right side". PUBLISH_TIME
     * gives null when publicTime is missing. LISTEN_TIME passes a duration of 0 when duration is
     * null.
     */
    fun getItemText(type: SearchSortMode, item: SearchProgram): String? {
        return when (type) {
            SearchSortMode.NONE_TEXT -> null
            SearchSortMode.PUBLISH_TIME -> item.publicTime?.let { TimeFormatter.formatPublishTime(it.toLong()) }
            SearchSortMode.ALBUM_TITLE -> item.collectionTitle
            SearchSortMode.LISTEN_TIME -> TimeFormatter.formatRemainingTime(item.play_point, item.duration ?: 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<SearchProgramItemBinding3> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // The button is shown once, when the holder is created, not in convert. Every holder from
        // one adapter shares the same constructor flag, so recycled rows stay consistent.
        if (showAddToPlayListBtn) {
            holder.dataBinding?.ivAddToPlayList?.visibility = View.VISIBLE
        }
        return holder
    }
}
