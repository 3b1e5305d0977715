package app.feed.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import app.analytics.UmEventBean
import app.databinding.MainFeedProgramItemBinding
import app.databinding.MainFeedItemBinding
import app.databinding.ItemMainFeedTitleTimeBinding
import app.exposure.view.TraceItem
import app.trace.view.TraceViewHelper
import app.update.PopupHelper
import app.util.ScreenUtils
import app.util.SharedPrefs
import app.widget.MarginImageSpan
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.LikeCommentEvent
import fm.qingting.islands.R
import fm.qingting.islands.bean.ItemTypeEntity
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.detail.CommentDetailActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.feed.TabMainViewModel
import fm.qingting.islands.mine.UserPageActivity
import fm.qingting.islands.net.bean.MainFeedSubBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Multi-type feed adapter whose rows are TYPE_TITLE_TIME date headers, TYPE_PROGRAM program cards
 * and TYPE_RECOMMEND user recommendation cards, each bound through data binding.
 */
class MainFeedAdapter(
    val viewModel: TabMainViewModel,
    val getLifecycleScope: () -> LifecycleCoroutineScope,
    val getLifecycle: () -> Lifecycle
) :
    BaseDelegateMultiAdapter<ItemTypeEntity<Any>, BaseViewHolder>(null) {
    companion object {
        // 日期标题
        const val TYPE_TITLE_TIME = 1
        const val TYPE_PROGRAM = 2
        const val TYPE_RECOMMEND = 3
    }

    /**
     * Lazy because context is used to build the inflater and is not read while the adapter is being
     * constructed.
     */
    private val layoutInflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Bounds are set to the drawable's own minimum size so the image span has a non-empty area to
     * draw.
     */
    private val editorRecommendIcon by lazy {
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_tag_text_eidtor_recommend, null)?.apply {
            setBounds(0,0,minimumWidth, minimumHeight)
        }
    }

    private val userRecommendIcon by lazy {
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_tag_user_recommend, null)?.apply {
            setBounds(0,0,minimumWidth, minimumHeight)
        }
    }

    /**
     * Every view type used in binding must be registered here, otherwise the row type has no
     * layout.
     */
    init {
        setMultiTypeDelegate(MainFeedItemTypeResolver())
        getMultiTypeDelegate()?.run {
            addItemType(TYPE_TITLE_TIME, R.layout.item_main_feed_title_time)
            addItemType(TYPE_PROGRAM, R.layout.item_main_feed_program)
            addItemType(TYPE_RECOMMEND, R.layout.item_main_feed_recommend)
        }

        // The key includes hashCode() so that several adapter instances do not overwrite each
        // other's subscription, and the listener is tied to getLifecycle().
        EventBus.registerByLifecycle(
            getLifecycle(),
            "动态的点赞同步,${hashCode()}",
            clazz = LikeCommentEvent::class.java
        ) { targetCommentBean ->
            data.forEach {
                val pendingBool = targetCommentBean.pendingBool
                when (it.type) {
                    TYPE_RECOMMEND -> {
                        val findData = it.data as MainFeedSubBean
                        val commentId = findData.commentId
                        val commentId1 = targetCommentBean.commentId
                        // A null commentId never matches, and a bean already in the pending state
                        // is left untouched.
                        if (commentId != null && commentId == commentId1 && findData.is_love != pendingBool) {
                            findData.is_love = pendingBool
                        }
                    }
                }
            }
        }
    }

    // Each row's binding is made as its holder is created, so convert finds it on itemView.
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    /**
     * The view type is read from holder.adapterPosition, not from item.type, and the binding is
     * assumed to already exist on itemView.
     */
    override fun convert(holder: BaseViewHolder, item: ItemTypeEntity<Any>) {
        val c: ViewDataBinding? = DataBindingUtil.getBinding(holder.itemView)
        when (getItemViewType(holder.adapterPosition)) {
            TYPE_TITLE_TIME -> {
                (c as ItemMainFeedTitleTimeBinding).apply {
                    time = item.data as String
                }
            }
            TYPE_PROGRAM -> {
                (c as MainFeedProgramItemBinding).apply {
                    val b = item.data as MainFeedSubBean
                    // Only the exposure helper gets true, while the add and play helpers get
                    // false, so the three events are tracked differently.
                    val exposeEvent = viewModel.createExposureStateHelper(true)
                    exposeEvent.setTraceItem(TraceItem("home_program", b.programId, "program_id"))
                    traceExposure = exposeEvent
                    val addEvent = viewModel.createExposureStateHelper(false)
                    addEvent.setTraceItem(TraceItem("home_program_add", b.programId, "program_id"))
                    traceAddToPlaylist = addEvent
                    val playEvent = viewModel.createExposureStateHelper(false)
                    playEvent.setTraceItem(TraceItem("home_program_play", b.programId, "program_id"))
                    tracePlayPause = playEvent
                    feedBean = b
                    umEventBeanAddToList = UmEventBean("program_add_click", "Home", "program_id", b.programId)
                    umEventBeanPlay = UmEventBean("program_play_click", "Home", "program_id", b.programId)
                    val spanText = SpannableStringBuilder()
                    // The span covers the whole label, so the icon is drawn over the "小编推荐" text
                    // with 8dp of trailing margin.
                    val editorText = SpannableString("小编推荐")
                    editorText.setSpan(MarginImageSpan(editorRecommendIcon, 0, ScreenUtils.dpToPxInt(8)), 0, editorText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanText.append(editorText)
                    // A null description leaves only the icon label.
                    b.description?.let { spanText.append(it) }
                    describe.text = spanText

                    albumName.setOnClickListener { v2 ->
                        TraceViewHelper.clearTrace(v2)
                        // A null collectionId or programId throws when the view is tapped, not
                        // while binding.
                        AlbumDetailActivity.open(context, b.collectionId!!)
                    }
                    root.setOnClickListener { v2 ->
                        TraceViewHelper.clearTrace(v2)
                        ProgramDetailActivity.start(context, b.programId!!)
                    }
                    val firstFeedProgram = b.isFeedFirstProgram
                    // The guide is only considered on the bean flagged as the first feed program.
                    if (firstFeedProgram) {
                        // 添加到播放列表的引导只展示一次，5秒后自动关闭
                        val SHOWED_ADD_TO_PLAY_LIST_GUIDE = "SP_SHOWED_ADD_TO_PLAY_LIST_GUIDE"
                        val isShowed: Boolean = SharedPrefs.get(context, SHOWED_ADD_TO_PLAY_LIST_GUIDE)
                        if (!isShowed) {
                            val lifecycleScope = getLifecycleScope()
                            // The flag is written before the popup is shown, so the guide is never
                            // shown again, even if showing it fails.
                            lifecycleScope.launchWhenStarted {
                                // The 500 ms delay gives ivAddToPlayList time to be laid out
                                // before it is used as the popup anchor.
                                delay(500)
                                SharedPrefs.put(context, SHOWED_ADD_TO_PLAY_LIST_GUIDE, true)
                                val popupWindow: PopupWindow = PopupHelper.show(
                                    context,
                                    addToPlayList,
                                    0,
                                    "添加到播放列表，稍后再听"
                                )
                                // The popup closes after 5 s, unless the scope is cancelled first.
                                lifecycleScope.launch {
                                    delay(5000)
                                    popupWindow.dismiss()
                                }
                            }
                        }
                    }
                }
            }

            TYPE_RECOMMEND -> {
                (c as MainFeedItemBinding).apply {
                    val b = item.data as MainFeedSubBean
                    feed = b
                    this@apply.viewModel = this@MainFeedAdapter.viewModel.feedEventHandler
                    val spanText = SpannableStringBuilder()
                    // This single character only serves as a carrier for the icon span, so the
                    // user icon is drawn in its place with 4dp of margin.
                    val userText = SpannableString("\"")
                    userText.setSpan(MarginImageSpan(userRecommendIcon, 0, ScreenUtils.dpToPxInt(4)), 0, userText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanText.append(userText)
                    b.content?.let { spanText.append(it) }
                    contentView.text = spanText

                    bgView.setOnClickListener { v2 ->
                        TraceViewHelper.clearTrace(v2)
                        ProgramDetailActivity.start(context, b.programId!!)
                    }
                    tvAlbumName.setOnClickListener { v2 ->
                        TraceViewHelper.clearTrace(v2)
                        AlbumDetailActivity.open(context, b.collectionId!!)
                    }
                    root.setOnClickListener { v2 ->
                        TraceViewHelper.clearTrace(v2)
                        // Tapping the card body opens the comment, while bgView and the album name
                        // open the program and the album.
                        CommentDetailActivity.start(context, b.commentId!!)
                    }

                    // A null userId makes the avatar and name taps do nothing.
                    val userClick : (View) -> Unit = {
                        b.userId?.let {
                            UserPageActivity.start(context, it)
                        }
                    }
                    ivAvatar.setOnClickListener(FunctionClickListener(userClick))
                    tvUserName.setOnClickListener(FunctionClickListener(userClick))
                }
            }
        }
        // Flushes pending binding changes now so that a recycled row does not show stale data for
        // a frame.
        c?.executePendingBindings()
    }

    /**
     * Reads the view type directly from each ItemTypeEntity.
     */
    class MainFeedItemTypeResolver : BaseMultiTypeDelegate<ItemTypeEntity<Any>>() {
        override fun getItemType(data: List<ItemTypeEntity<Any>>, position: Int): Int {
            return (data[position] as ItemTypeEntity<*>).type
        }
    }
}
