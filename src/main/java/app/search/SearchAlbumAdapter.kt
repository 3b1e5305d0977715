/*
 * Binds SearchAlbum rows with an exposure tracker, the shared subscribe click listener and a row
 * click that opens album detail. A lifecycle-bound EventBus subscription copies subscription
 * changes from SubscribeAlbumEvent into matching items in the adapter's list.
 */
package app.search

import androidx.lifecycle.LifecycleOwner
import app.common.adapter.BaseDataBindingAdapter
import app.core.AlbumClickListener
import app.databinding.SearchAlbumItemBinding2
import app.exposure.view.TraceItem
import app.trace.view.TraceViewHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.SubscribeAlbumEvent
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.R
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.net.bean.SearchAlbum

class SearchAlbumAdapter(val lifecycleOwner: LifecycleOwner, val userSubscribeAction: AlbumClickListener, val viewModel: BaseViewModel) :
    BaseDataBindingAdapter<SearchAlbum, SearchAlbumItemBinding2>(R.layout.item_search_album) {
    override fun convert(binding: SearchAlbumItemBinding2, item: SearchAlbum, holder: BaseViewHolder) {
        // A new exposure helper is created per bind and tagged with the album's collectionId, so
        // tracking follows the bound item.
        val traceEvent = viewModel.createExposureStateHelper(false)
        traceEvent.setTraceItem(TraceItem("album", item.collectionId, "album_id"))
        binding.setItemState(traceEvent)
        binding.albumSelection = userSubscribeAction
        binding.searchAlbum = item
        binding.root.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            AlbumDetailActivity.open(context, item.collectionId!!)
        }
    }

    init {
        // The key includes this instance's hashCode, so separate adapters use separate keys. The
        // lifecycle registration ties the handler to lifecycleOwner.
        EventBus.registerByLifecycle(lifecycleOwner.lifecycle, "专辑订阅的同步,${hashCode()}", SubscribeAlbumEvent::class.java) {
            data?.forEach { album ->
                val sub = it.pendingBool
                // Only items whose collectionId equals the event's albumId and whose is_sub
                // differs from pendingBool are updated.
                if (album.collectionId == it.albumId && album.is_sub != sub) {
                    album.is_sub = sub
                }
            }
        }
    }
}
