/*
 * Shows an album's programs as a paged list. The album id travels in the arguments bundle set by
 * newInstance and is copied into the view model in onCreate. onCreateView inflates the binding,
 * binds the view model's pageTarget and attaches the adapter. onActivityCreated then links
 * pageTarget's pages to that adapter and the swipe-refresh layout, and onResume loads a page when
 * pageTarget is in reset state.
 */
package app.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.base.observePageList
import app.databinding.FragmentProgramListInAlbumDetailBinding
import app.search.SearchProgramAdapter
import app.search.SearchSortMode
import fm.qingting.islands.detail.ProgramListInAlbumDetailViewModel

class ProgramListInAlbumFragment : BaseFragment() {
    companion object {
        private const val ARG_ALBUM_ID = "arg_album_id"

        /**
         * The id is stored under ARG_ALBUM_ID, the same key onCreate reads back.
         */
        fun newInstance(albumId: String): ProgramListInAlbumFragment {
            return ProgramListInAlbumFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ALBUM_ID, albumId)
                }
            }
        }
    }

    private lateinit var binding: FragmentProgramListInAlbumDetailBinding

    private val viewModel by viewModels<ProgramListInAlbumDetailViewModel>()

    /**
     * Lazy because it needs viewModel; it is first built in initViews during onCreateView.
     */
    private val adapter by lazy {
        SearchProgramAdapter(
            SearchSortMode.PUBLISH_TIME,
            SearchSortMode.LISTEN_TIME,
            viewModel,
            "album",
            true
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This relies on binding, which is only set in onCreateView; the view lifecycle owner ties
        // the observation to the view, not the fragment.
        viewModel.pageTarget.observePageList(adapter, viewLifecycleOwner, binding.srl, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            args.getString(ARG_ALBUM_ID)?.let {
                viewModel.albumId = it
            } ?: run {
                Toast.makeText(requireContext(), "参数错误", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProgramListInAlbumDetailBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.programListViewModel = viewModel.pageTarget
        }
        initViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The page is only refreshed on resume while it is in reset state.
        if (viewModel.pageTarget.isResetState()) {
            viewModel.pageTarget.refreshPage()
        }
    }

    private fun initViews() {
        binding.rcv.adapter = adapter
    }
}
