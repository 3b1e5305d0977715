package fm.qingting.islands.feed

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import app.page.PageRegistry
import app.util.ScreenUtils
import app.util.SharedPrefs
import app.widget.MarginImageSpan
import app.core.UserActionListener
import app.common.core.databinding.ActivityNewerRecommendBinding
import app.databinding.ItemProgramNewerRecommendBinding
import app.common.core.databinding.ItemSearchUserBinding
import app.common.core.databinding.ItemTitleNewerRecommendBinding
import app.trace.view.TraceViewHelper
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.islands.R
import fm.qingting.islands.bean.ItemTypeEntity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.mine.UserPageActivity
import fm.qingting.islands.net.bean.SearchProgram
import fm.qingting.islands.net.bean.SearchUser

class NewerRecommendActivtiy : BaseActivity() {

    init {
        statusBarPending = true
    }

    enum class RecommendType {

        /**
         * 为你推荐节目
         */
        TYPE_PROGRAM,

        /**
         * 为你推荐用户
         */
        TYPE_USER
    }

    companion object {

        const val EXTRA_TYPE = "type"

        fun launch(context: Context, type: RecommendType) {
            val intent = Intent(context, NewerRecommendActivtiy::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityNewerRecommendBinding

    // the factory is resolved when the activity is constructed
    val viewModel: NewerRecommendViewModel by ViewModelFactoryProvider.sharedFactory.let { factory ->
        LazyViewModel(NewerRecommendViewModel::class, { viewModelStore }, { this }, { factory })
    }

    /**
     * Built on first access and fixed for the activity's lifetime; actType must already hold the
     * value from the intent, otherwise the adapter type would not match the screen.
     */
    private val adapter by lazy {
        when (viewModel.actType) {
            RecommendType.TYPE_PROGRAM -> RecommendProgramAdapter()
            RecommendType.TYPE_USER -> RecommendUserAdapter(viewModel.binding)
        }
    }

    override fun getPageConfig(): PageRegistry.Page? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // With no RecommendType extra, or one that is not a RecommendType, the content view is
            // never set and no views, observers or data load are set up, so the screen stays
            // blank. The extra is read before anything touches the adapter, because the lazy
            // adapter picks its class from actType on first access.
            val type = intent?.getSerializableExtra(EXTRA_TYPE) as? RecommendType
            if (type != null) {
                actType = type
                this@NewerRecommendActivtiy.binding = DataBindingUtil.setContentView(this@NewerRecommendActivtiy, R.layout.activity_newer_recommend)
                this@NewerRecommendActivtiy.binding.lifecycleOwner = this@NewerRecommendActivtiy

                setupViews()
                observeViewModel()
                loadDatas()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.recommendPrograms.observe(this) { list ->
            if (list == null) {
                viewModel.dealNullData(viewModel.recommendPrograms)
            } else {
                adapter.setList(list)
            }
        }

        viewModel.playerPrograms.observe(this) { count ->
            if (count == null || count != -1) {
                Toast.makeText(this, "$count个节目添加成功！", Toast.LENGTH_SHORT).show()
            }
            binding.groupProgram.visibility = View.GONE
            // Remembered so setupViews hides the add-all group on later launches as well.
            SharedPrefs.put(this, "SP_ADD_ALL_TO_PLAYLIST_CLICK", true)
        }
    }

    private fun setupViews() {
        binding.closeIcon.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            onBackPressed()
        }
        when (viewModel.actType) {
            RecommendType.TYPE_PROGRAM -> {
                // 节目推荐
                binding.tvTitle.text = "听听看！"
                binding.tvTitleSub.text = "我们为你推荐了一些最近大家常听的节目"
                binding.groupProgram.visibility = View.VISIBLE
                binding.allAddText.setOnClickListener {
                    TraceViewHelper.clearTrace(it)
                    viewModel.collectPlayerPrograms()
                }
            }
            RecommendType.TYPE_USER -> {
                // 用户推荐
                binding.tvTitle.text = "这些岛友很有趣"
                binding.tvTitleSub.text = "关注看看，说不定会有惊喜哦"
                binding.groupProgram.visibility = View.GONE
            }
        }
        binding.rcv.adapter = adapter
        // Runs after the type branch so it overrides the VISIBLE set for TYPE_PROGRAM once add-all
        // has been clicked before.
        if (SharedPrefs.get(this, "SP_ADD_ALL_TO_PLAYLIST_CLICK", false)) {
            binding.groupProgram.visibility = View.GONE
        }
    }

    class RecommendProgramAdapter: BaseDelegateMultiAdapter<ItemTypeEntity<Any>, BaseViewHolder>() {

        companion object{
            const val ITEM_TYPE_TITLE = 1
            const val ITEM_TYPE_PROGRAM = 2
        }

        /**
         * Bounds are set to the drawable's own minimum size because an image span draws with the
         * drawable's bounds, and unset bounds would give it no size.
         */
        private val tagIcon: Drawable? by lazy {
            ResourcesCompat.getDrawable(context.resources, R.drawable.ic_tag_user_recommend_yellow, null)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        }

        init {
            setMultiTypeDelegate(ProgramItemTypeDelegate())
            getMultiTypeDelegate()?.apply {
                addItemType(ITEM_TYPE_TITLE, R.layout.item_title_newer_recommend)
                addItemType(ITEM_TYPE_PROGRAM, R.layout.item_program_newer_recommend)
            }
        }

        override fun convert(holder: BaseViewHolder, item: ItemTypeEntity<Any>) {
                // Each holder's view is bound to whatever binding class its layout generates, so
                // the casts below depend on the item type and layout registered in init staying
                // paired.
                val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
                when (holder.itemViewType) {
                    ITEM_TYPE_TITLE -> {
                        (binding as ItemTitleNewerRecommendBinding).setTitle(item.data as String)
                    }
                    ITEM_TYPE_PROGRAM -> {
                        (binding as ItemProgramNewerRecommendBinding).let {
                            val program = item.data as SearchProgram
                            it.program = program

                            val rec = it.tvDescribe
                            val sb = SpannableStringBuilder()
                            // A single placeholder character that the image span draws over,
                            // putting the tag icon ahead of the recommendation words.
                            val str = "“"
                            val style = SpannableString(str)
                            // The span's 0 and 4dp arguments set the icon's margins, keeping a 4dp
                            // gap before the text.
                            val mis = MarginImageSpan(tagIcon, 0, ScreenUtils.dpToPxInt(4))
                            style.setSpan(mis, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            sb.append(style)

                            // Without rec_words only the icon is shown.
                            program.rec_words?.let {
                                sb.append(it)
                            }
                            rec.text = sb

                            it.root.setOnClickListener {
                                TraceViewHelper.clearTrace(it)
                                // Throws if programId is null, since it is asserted non-null here.
                                ProgramDetailActivity.launch(context, program.programId!!)
                            }
                        }
                    }
                }
        }

        /**
         * type切分器
         */
        private class ProgramItemTypeDelegate : BaseMultiTypeDelegate<ItemTypeEntity<Any>>() {

            /**
             * The view type is taken straight from each entity's type, so it must be
             * ITEM_TYPE_TITLE or ITEM_TYPE_PROGRAM to match a registered layout.
             */
            override fun getItemType(data: List<ItemTypeEntity<Any>>, position: Int): Int {
                return data[position].type
            }

        }
    }

    class RecommendUserAdapter(val userFollowAction: UserActionListener): BaseDelegateMultiAdapter<ItemTypeEntity<Any>, BaseViewHolder>() {

        companion object {
            const val ITEM_TYPE_TITLE = 1
            const val ITEM_TYPE_USER = 2
        }

        init {
            setMultiTypeDelegate(UserItemTypeDelegate())
            getMultiTypeDelegate()?.apply {
                addItemType(ITEM_TYPE_TITLE, R.layout.item_title_newer_recommend)
                addItemType(ITEM_TYPE_USER, R.layout.item_search_user)
            }
        }

        override fun convert(holder: BaseViewHolder, item: ItemTypeEntity<Any>) {
            val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
            when (holder.itemViewType) {
                ITEM_TYPE_TITLE -> {
                    (binding as ItemTitleNewerRecommendBinding).setTitle(item.data as String)
                }
                ITEM_TYPE_USER -> {
                    (binding as ItemSearchUserBinding).let {
                        val user = item.data as SearchUser
                        it.searchUser = user
                        // The user layout takes the listener through the programInfo variable; the
                        // activity passes the view model's binding here.
                        it.programInfo = userFollowAction
                        it.root.setOnClickListener {
                            TraceViewHelper.clearTrace(it)
                            UserPageActivity.start(context, user.userId)
                        }
                    }
                }
            }
        }

        /**
         * type切分器
         */
        private class UserItemTypeDelegate : BaseMultiTypeDelegate<ItemTypeEntity<Any>>() {

            /**
             * Entities must carry ITEM_TYPE_TITLE or ITEM_TYPE_USER for a layout to exist.
             */
            override fun getItemType(data: List<ItemTypeEntity<Any>>, position: Int): Int {
                return data[position].type
            }

        }

    }

}
