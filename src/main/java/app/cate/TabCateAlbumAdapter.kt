/*
 * Binds each album of a category to its item layout and attaches exposure tracking. A tap opens
 * the album detail and reports an analytics event.
 */
package app.cate

import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.TabCateAlbumBinding
import app.exposure.view.TraceItem
import app.trace.view.TraceViewHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.islands.R
import fm.qingting.islands.cate.TabCateViewModel
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.net.bean.ProgramInCate

class TabCateAlbumAdapter(val viewModel: TabCateViewModel) :
    BaseDataBindingAdapter<ProgramInCate, TabCateAlbumBinding>(R.layout.item_tab_cate_album) {

    override fun convert(
        binding: TabCateAlbumBinding,
        item: ProgramInCate,
        holder: BaseViewHolder
    ) {
        binding.program = item
        // Each bind creates a new exposure helper from the view model. It is tagged as an album,
        // with collection_id stored under the album_id key.
        binding.category = viewModel.createExposureStateHelper(false).apply {
            setTraceItem(TraceItem("album", item.collection_id, "album_id"))
        }
        binding.root.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            AlbumDetailActivity.open(context, item.collection_id)
            // The same collection_id drives both the navigation and the click event.
            UmAnalytics.uploadEvent(UmEventBean("album_click", "Class", "album_id", item.collection_id))
        }
    }
}
