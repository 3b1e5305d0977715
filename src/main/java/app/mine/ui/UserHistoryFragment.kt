/*
 * Shows a user page's listening history in a pull-to-refresh list backed by listenHistoryTarget.
 * It follows the album list's order: bind the presenter and adapter in onCreateView, observe pages
 * in onActivityCreated, and reload on resume only after a reset. On the viewer's own homepage,
 * rows show listen time and the adapter gets an empty-history tip as header text.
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
import app.search.SearchProgramAdapter
import app.search.SearchSortMode
import fm.qingting.islands.R
import fm.qingting.islands.mine.UserPageViewModel

class UserHistoryFragment : BaseFragment() {

    companion object {
        fun create(): UserHistoryFragment {
            val fragment = UserHistoryFragment()
            return fragment
        }
    }

    private lateinit var binding: LayoutCommonListSrlBinding

    /**
     * The view model comes from the activity's store, so it is the same instance the other user
     * page fragments of that activity use.
     */
    private val viewModel: UserPageViewModel by createViewModelLazy(UserPageViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * Lazy because the sort mode depends on viewModel.isMyHomepage, which needs the
     * activity-scoped view model.
     */
    private val listAdapter: SearchProgramAdapter by lazy {
        // Rows always sort or label by album title first; the second mode is LISTEN_TIME only on
        // one's own homepage and NONE_TEXT otherwise.
        SearchProgramAdapter(
            SearchSortMode.ALBUM_TITLE,
            if (viewModel.isMyHomepage) SearchSortMode.LISTEN_TIME else SearchSortMode.NONE_TEXT,
            viewModel
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutCommonListSrlBinding.inflate(inflater, container, false)
        // Lets LiveData in the layout's binding expressions update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        // 绑定下拉刷新数据绑定
        binding.presenter = viewModel.listenHistoryTarget

        // 初始化控件
        initViews()

        return binding.root
    }

    /**
     * By this point onCreateView has run, so binding.srl exists when it is passed in.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 监听数据变化
        viewModel.listenHistoryTarget.observePageList(
            listAdapter,
            this,
            binding.srl,
            viewModel
        )
    }

    override fun onResume() {
        super.onResume()

        // 回到页面时按需重新加载
        if (viewModel.listenHistoryTarget.isResetState()) {
            // Reloads only a reset target, so normal returns keep the loaded history.
            viewModel.listenHistoryTarget.refreshPage()
        }
    }

    /**
     * 初始化页面控件
     */
    private fun initViews() {
        binding.rcv.apply {
            // The cast holds because the adapter was built with this fragment's UserPageViewModel;
            // headerText is set before the adapter is attached.
            if ((listAdapter.viewModel as UserPageViewModel).isMyHomepage) {
                listAdapter.headerText = getString(R.string.text_tip_data_empty_my_history)
            }
            adapter = listAdapter
        }
    }
}
