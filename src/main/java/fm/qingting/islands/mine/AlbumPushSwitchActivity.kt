/*
 * Screen listing the user's subscribed albums, each with a push switch. The activity gets an
 * AlbumPushSwitchViewModel from the shared factory and binds its pageTarget both to the layout and
 * to the paging helper. That helper feeds a lazily built adapter and the refresh layout. Setup
 * order matters: the binding is created first, then the recycler gets its adapter, then the list
 * is observed, and only then is the first page requested. Row taps either go to the view model's
 * pushSwitchController or open the album detail screen.
 */
package fm.qingting.islands.mine

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.observePageList
import app.page.PageRegistry
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.AlbumPushSwitchBinding
import app.databinding.ItemAlbumPushSettingBinding
import app.trace.view.TraceViewHelper
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.islands.R
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.net.bean.SearchAlbum

/**
 * 专辑推送开关设置
 */
class AlbumPushSwitchActivity : BaseActivity() {

    // The factory is read once when the activity is constructed
    private val viewModelLazy = ViewModelFactoryProvider.sharedFactory.let { factory ->
        LazyViewModel(
            AlbumPushSwitchViewModel::class,
            storeProducer = { viewModelStore },
            lifecycleOwnerProducer = { this },
            factoryProducer = { factory },
        )
    }
    /**
     * Each read goes through viewModelLazy.value, so the view model is created on first access and
     * reused after that.
     */
    private val viewModel get() = viewModelLazy.value
    private lateinit var binding: AlbumPushSwitchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_push_switch)
        binding.lifecycleOwner = this
        // Only pageTarget is handed to the layout, so the layout sees the paged list state but not
        // pushSwitchController.
        binding.viewModel = viewModel.pageTarget
        setupRecycler()
        bindList()

        // The first page is requested only after bindList has registered the observer, so the
        // first result reaches the adapter and the refresh layout.
        viewModel.pageTarget.refreshPage()
    }

    private fun bindList() {
        with(viewModel.pageTarget) {
            // observePageList connects the page list to the adapter, to this activity as lifecycle
            // owner, to the refresh layout binding.srl and to the view model.
            observePageList(adapter, this@AlbumPushSwitchActivity, binding.srl, viewModel)
        }
    }

    /**
     * Created lazily on its first read, which is in setupRecycler; later reads in bindList get the
     * same instance.
     */
    private val adapter: BaseDataBindingAdapter<SearchAlbum, ItemAlbumPushSettingBinding>
            by lazy {
                createAdapter()
            }

    private fun createAdapter() = object :
        BaseDataBindingAdapter<SearchAlbum, ItemAlbumPushSettingBinding>(R.layout.item_album_push_setting) {

        override fun convert(
            binding: ItemAlbumPushSettingBinding,
            item: SearchAlbum,
            holder: BaseViewHolder
        ) {
            binding.searchAlbum = item
            binding.switchView.setOnClickListener { view ->
                TraceViewHelper.clearTrace(view)
                // Switch taps do not flip any state here; the tapped album is handed to
                // pushSwitchController, which decides what happens.
                viewModel.pushSwitchController.onClickBtn(item)
            }
            binding.switchView.setOnAnimStart {
                // When the switch animation starts, the item's pushSwitchAnim flag is set to false
                // on the data object itself, so later binds of that same item see false.
                item.pushSwitchAnim = false
            }
            binding.root.setOnClickListener { view ->
                TraceViewHelper.clearTrace(view)
                // The non-null assertion throws if an album arrives without a collectionId.
                AlbumDetailActivity.open(this@AlbumPushSwitchActivity, item.collectionId!!)
            }
        }
    }

    private fun setupRecycler() {
        binding.rcv.apply {
            val pushAdapter = this@AlbumPushSwitchActivity.adapter
            // The header text is set on the adapter before it is attached to the RecyclerView.
            pushAdapter.headerText = getString(R.string.text_tip_data_empty_no_sub_album)
            adapter = pushAdapter
        }
    }

    override fun getPageConfig(): PageRegistry.Page? {
        return null
    }
}
