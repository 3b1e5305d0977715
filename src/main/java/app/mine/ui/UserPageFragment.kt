/*
 * Lists a podcaster's programs in a swipe-refresh RecyclerView backed by a view model shared with
 * the host activity. onCreateView builds the binding and attaches the adapter. onActivityCreated
 * then links podcasterProgramTarget's paged list to the adapter and the refresh layout, and
 * onResume starts the first load.
 */
package app.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import app.base.observePageList
import app.databinding.LayoutCommonListSrlBinding
import app.search.SearchProgramAdapter
import app.search.SearchSortMode
import fm.qingting.islands.mine.UserPageViewModel

class UserPageFragment : BaseFragment() {

    /**
     * Shared with the host activity, so that activity and its other fragments see the same program
     * target.
     */
    private val viewModel by activityViewModels<UserPageViewModel>()

    /**
     * Created on first use in setUpRecycler and bound to the shared view model.
     */
    private val adapter by lazy {
        SearchProgramAdapter(SearchSortMode.ALBUM_TITLE, SearchSortMode.LISTEN_TIME, viewModel)
    }
    private lateinit var binding: LayoutCommonListSrlBinding

    private fun setUpRecycler() {
        binding.rcv.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.podcasterProgramTarget.observePageList(
            adapter,
            this,
            binding.srl,
            viewModel
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutCommonListSrlBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout calls the program target directly, so it handles the refresh actions.
        binding.presenter = viewModel.podcasterProgramTarget
        setUpRecycler()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Requests the page on resume, but only while it has not loaded yet.
        if (viewModel.podcasterProgramTarget.isResetState()) {
            viewModel.podcasterProgramTarget.refreshPage()
        }
    }

    companion object {
        fun newInstance() = UserPageFragment()
    }
}
