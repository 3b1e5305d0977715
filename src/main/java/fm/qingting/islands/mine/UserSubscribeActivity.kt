/*
 * Shows the albums that one user subscribes to, as a paged list with pull-to-refresh. onCreate
 * takes the user id from the intent and stores it in the view model before anything else runs. It
 * then binds the layout, attaches the adapter, connects the paged list to the refresh layout,
 * registers event listeners and requests the first page. Subscription events from the event bus
 * schedule a reload of the list, and that reload runs only while the screen is resumed.
 */
package fm.qingting.islands.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.base.observePageList
import app.page.PageRegistry
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.ActivityUserSubscribeBinding
import app.databinding.AlbumSubscribeItemBinding
import app.trace.view.TraceViewHelper
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.SubscribeAlbumEvent
import fm.qingting.base.bus.SubscribeAllOneKeyEvent
import fm.qingting.islands.R
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.net.bean.SearchAlbum
import kotlinx.coroutines.Job

/**
 * 个人主页 - 用户关注的节目
 *
 * ##### 参数
 * - key: [UserSubscribeActivity.EXTRA_USER_ID]
 * - type: String
 * - must: true
 *
 */
class UserSubscribeActivity : BaseActivity() {

    /**
     * The view model is created on first access from the shared factory and is scoped to this
     * activity's viewModelStore.
     */
    private val viewModel by ViewModelFactoryProvider.sharedFactory.let { factory ->
        LazyViewModel(UserSubscribeViewModel::class, { viewModelStore }, { this }, { factory })
    }
    private lateinit var binding: ActivityUserSubscribeBinding

    /**
     * Lazy, so that initAdapter and initRefresh both work with the same adapter instance.
     */
    private val adapter by lazy {
        object : BaseDataBindingAdapter<SearchAlbum, AlbumSubscribeItemBinding>(R.layout.item_album_user_subscribe) {
            override fun convert(
                binding: AlbumSubscribeItemBinding,
                item: SearchAlbum,
                holder: BaseViewHolder
            ) {
                binding.album = item
                // Tapping a row clears its trace state and then opens that album's detail page.
                binding.root.setOnClickListener {
                    TraceViewHelper.clearTrace(it)
                    AlbumDetailActivity.open(context, item.collectionId!!)
                }
            }
        }
    }
    override fun getPageConfig(): PageRegistry.Page? {
        return null
    }

    //订阅事件
    var albumSubscribeJob: Job? = null

    //一键订阅事件
    var allOneKeyJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // userId is lateinit in the view model, so it must be assigned here before any page load
        // reads it.
        val userId = intent.getStringExtra(EXTRA_USER_ID)
        if (userId != null) {
            viewModel.userId = userId
        } else {
            Toast.makeText(this, "参数异常", Toast.LENGTH_SHORT).show()
            // With no id, the method returns before the layout is set, and none of the setup or
            // loading below runs.
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_subscribe)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel.pageTarget

        initAdapter()
        initRefresh()
        initEvents()
        // The first load is requested only after the list, the refresh layout and the listeners
        // are wired up.
        viewModel.pageTarget.refreshPage()
    }

    private fun initAdapter() {
        val recyclerView = binding.rcv
        val adapter = adapter
        // The empty-list header text is set only when the viewed user is the logged-in user.
        if (viewModel.isCurrentUser()) {
            adapter.headerText = getString(R.string.text_tip_data_empty_no_sub_album)
        }
        recyclerView.adapter = adapter
    }

    private fun initEvents() {
        // Each registration key includes this instance's hashCode, so every activity instance
        // registers under its own key. Each registration is tied to this lifecycle.
        EventBus.registerByLifecycle(
            lifecycle,
            "用户订阅状态变更,${hashCode()}",
            clazz = SubscribeAlbumEvent::class.java
        ) {
            // Cancelling the pending job means several events that arrive while paused produce one
            // refresh on resume, not one refresh per event.
            albumSubscribeJob?.cancel()
            albumSubscribeJob = lifecycleScope.launchWhenResumed {
                // The reference is cleared once the block starts, so a later event does not cancel
                // a refresh that is already running.
                albumSubscribeJob = null
                viewModel.pageTarget.refreshPage()
            }
        }
        EventBus.registerByLifecycle(lifecycle,
            "用户点击了一键订阅,${hashCode()}",
            clazz = SubscribeAllOneKeyEvent::class.java
        ) {
            // The same collapse-until-resumed pattern applies to one-key subscribe events.
            allOneKeyJob?.cancel()
            allOneKeyJob = lifecycleScope.launchWhenResumed {
                allOneKeyJob = null
                viewModel.pageTarget.refreshPage()
            }
        }
    }

    private fun initRefresh() {
        viewModel.pageTarget.observePageList(
            adapter,
            this,
            binding.srl,
            viewModel,
        )
    }

    companion object {
        const val EXTRA_USER_ID = "user_id"
        /**
         * Use this helper to open the screen, so the required user id extra is always supplied.
         */
        fun start(context: Context, userId: String) {
            val intent = Intent(context, UserSubscribeActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            context.startActivity(intent)
        }
    }
}
