package app.common.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import app.base.observePageList
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.ItemRecommendUserPageBinding
import app.databinding.LayoutCommonListSrlBinding
import app.trace.view.TraceViewHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.islands.R
import fm.qingting.islands.detail.CommentDetailActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.mine.UserPageActivity
import fm.qingting.islands.mine.UserPageViewModel
import fm.qingting.islands.net.bean.PushBeanWithProgram

/**
 * 个人主页的“动态”tab：该用户推荐分享的节目（UserPageViewModel.pageTargetRecommend）
 */
class UserOverviewFragment : BaseFragment() {

    private val viewModel by activityViewModels<UserPageViewModel>()

    private val adapter by lazy {
        object : BaseDataBindingAdapter<PushBeanWithProgram, ItemRecommendUserPageBinding>(R.layout.item_recommend_user_page) {
            override fun convert(binding: ItemRecommendUserPageBinding, item: PushBeanWithProgram, holder: BaseViewHolder) {
                binding.pushBean = item
                val toPodcast: (View) -> Unit = {
                    TraceViewHelper.clearTrace(it)
                    UserPageActivity.start(context, item.podcast_id)
                }
                binding.ivAvatar.setOnClickListener(toPodcast)
                binding.tvUserName.setOnClickListener(toPodcast)
                binding.viewBg.setOnClickListener {
                    TraceViewHelper.clearTrace(it)
                    ProgramDetailActivity.start(context, item.program_id)
                }
                binding.root.setOnClickListener {
                    TraceViewHelper.clearTrace(it)
                    item.comment_id?.let { commentId -> CommentDetailActivity.start(context, commentId) }
                }
            }
        }
    }
    private lateinit var binding: LayoutCommonListSrlBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutCommonListSrlBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.presenter = viewModel.pageTargetRecommend
        binding.rcv.adapter = adapter
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.pageTargetRecommend.observePageList(adapter, viewLifecycleOwner, binding.srl, viewModel)
    }

    override fun onResume() {
        super.onResume()
        // 只在还没加载过时请求第一页
        if (viewModel.pageTargetRecommend.isResetState()) {
            viewModel.pageTargetRecommend.refreshPage()
        }
    }

    companion object {
        fun newInstance() = UserOverviewFragment()
    }
}
