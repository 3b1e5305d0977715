/*
 * Binds each podcaster to its item layout, and opens that podcaster's user page, keyed by
 * podcast_id, when the item is tapped.
 */
package app.album

import app.common.adapter.BaseDataBindingAdapter
import app.databinding.ItemPodcasterInAlbumDetailBinding
import app.trace.view.TraceViewHelper
import app.util.baseActivityLifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.islands.mine.UserPageActivity
import fm.qingting.islands.net.bean.PodCasterBean

class PodcasterAdapter(layoutRes: Int) :
    BaseDataBindingAdapter<PodCasterBean, ItemPodcasterInAlbumDetailBinding>(layoutRes) {

    override fun convert(
        binding: ItemPodcasterInAlbumDetailBinding,
        item: PodCasterBean,
        holder: BaseViewHolder
    ) {
        binding.podcaster = item
        // Data binding needs a lifecycle owner to observe LiveData expressions in the item layout,
        // and this one is taken from the context.
        binding.lifecycleOwner = context.baseActivityLifecycleOwner()
        binding.root.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UserPageActivity.start(context, item.podcast_id)
        }
    }
}
