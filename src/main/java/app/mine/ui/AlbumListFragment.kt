/*
 * Shows a user page's album list in a pull-to-refresh recycler view. onCreateView inflates the
 * layout and binds podcasterAlbumTarget as the refresh presenter; onActivityCreated connects that
 * target's page list to the adapter and refresh layout; onResume reloads only when the target
 * reports a reset state.
 */
package app.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.base.BaseFragment
import app.base.observePageList
import app.databinding.LayoutCommonListSrlBinding
import app.search.SearchAlbumAdapter
import fm.qingting.islands.mine.UserPageViewModel

/**
 * 用户页面 - 专辑列表
 */
class AlbumListFragment : BaseFragment() {

    companion object {
        fun create(): AlbumListFragment {
            val fragment = AlbumListFragment()
            return fragment
        }
    }

    private lateinit var binding: LayoutCommonListSrlBinding

    /**
     * Built from the host activity's store and factory, so fragments of the same activity that ask
     * for UserPageViewModel this way share one instance and its list targets.
     */
    private val viewModel: UserPageViewModel by createViewModelLazy(UserPageViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * First read happens in initViews during onCreateView, when the view lifecycle owner already
     * exists.
     */
    private val listAdapter: SearchAlbumAdapter by lazy {
        SearchAlbumAdapter(viewLifecycleOwner, viewModel.recommendHelper, viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutCommonListSrlBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData used by the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        // 绑定下拉刷新数据绑定
        binding.presenter = viewModel.podcasterAlbumTarget

        // 初始化控件
        initViews()

        return binding.root
    }

    /**
     * Runs after onCreateView, so binding.srl is already inflated when it is handed to the
     * observer.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 监听数据变化
        viewModel.podcasterAlbumTarget.observePageList(
            listAdapter,
            this,
            binding.srl,
            viewModel
        )
    }

    override fun onResume() {
        super.onResume()

        // 回到页面时按需重新加载
        if (viewModel.podcasterAlbumTarget.isResetState()) {
            // Only a reset target is reloaded, so returning to the page keeps already loaded data
            // otherwise.
            viewModel.podcasterAlbumTarget.refreshPage()
        }
    }

    /**
     * 初始化页面控件
     */
    private fun initViews() {
        binding.rcv.apply {
            adapter = listAdapter
        }
    }
}
