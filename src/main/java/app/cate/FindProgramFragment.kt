/*
 * Shows a paged list of programs filtered by the categories the user has picked, with state in a
 * FindProgramViewModel shared with the host activity. onCreateView inflates the binding, wires the
 * adapters and click handlers, starts the observers and then triggers loading. The
 * picked-categories LiveData has three states: null shows a guide child fragment, an empty list
 * shows the add-category prompt, and a non-empty list fills the category row. The selected
 * category id is shared by both lists: tapping a category writes it, and each change rebinds the
 * category rows and reloads the program list.
 */
package app.cate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.base.observePageList
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.FindProgramFragmentBinding
import app.databinding.ItemCateProgramBinding
import app.databinding.ItemFindProgramBinding
import app.page.PageRegistry
import app.trace.view.TraceViewHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.R
import fm.qingting.islands.cate.FindProgramViewModel
import fm.qingting.islands.detail.AlbumDetailActivity
import fm.qingting.islands.detail.ProgramDetailActivity
import fm.qingting.islands.net.bean.ProgramCateBean
import fm.qingting.islands.net.bean.SearchProgram

class FindProgramFragment : BaseFragment() {

    override fun getPageConfig(): PageRegistry.Page? {
        return null
    }

    /**
     * Scoped to the host activity, so the picked and selected categories outlive this fragment's
     * view and are shared with anything else using that activity's scope.
     */
    private val viewModel: FindProgramViewModel by activityViewModels()

    private val findAdapter by lazy {
        FindProgramAdapter(R.layout.item_find_program)
    }

    private val pickedAdapter by lazy {
        CateAdapter(R.layout.item_cate_program)
    }

    private val cateEditDialog by lazy {
        EditProgramCateDialog()
    }

    private fun observeData() {
        // Connects the view model's paged program source to findAdapter and the binding.srl
        // layout, bound to the view lifecycle so updates stop when the view is destroyed.
        viewModel.getPageTarget().observePageList(
            findAdapter,
            viewLifecycleOwner,
            binding.srl,
            viewModel
        )

        // A full rebind is needed because CateAdapter.convert reads the selection only when a row
        // is bound; without it the old highlight would stay. The program page is then reloaded so
        // it matches the new selection.
        viewModel.getSelectedCountLiveData().observe(viewLifecycleOwner) {
            pickedAdapter.notifyDataSetChanged()
            viewModel.getPageTarget().refreshPage()
        }

        viewModel.getPickedCatesLiveData().observe(viewLifecycleOwner) {
            val layoutParams = binding.collapsingToolBar.layoutParams as AppBarLayout.LayoutParams
            if (it == null) {
                // No categories picked yet: show the guide inside the collapsing toolbar
                layoutParams.scrollFlags = SCROLL_FLAG_SCROLL
                binding.containerAddCates.visibility = View.GONE
                binding.containerPickedCates.visibility = View.GONE
                // Any existing "guide" fragment is removed before a new one is added, so repeated
                // null emissions, such as after the view is recreated, leave a single guide in the
                // toolbar.
                val fragment = childFragmentManager.findFragmentByTag("guide")
                childFragmentManager.beginTransaction().apply {
                    if (fragment != null) {
                        remove(fragment)
                    }
                    add(
                        R.id.collapsing_tool_bar,
                        PickProgramCateGuideFragment.newInstance(),
                        "guide"
                    )
                }.commit()
                // The full category list is loaded only in this no-picks state.
                viewModel.loadAllProgramCates()
            } else {
                // Once categories exist, the toolbar scrolls away, comes back on any downward
                // scroll and snaps fully open or shut.
                layoutParams.scrollFlags =
                    SCROLL_FLAG_SCROLL or SCROLL_FLAG_ENTER_ALWAYS or SCROLL_FLAG_SNAP
                if (it.isEmpty()) {
                    binding.containerAddCates.visibility = View.VISIBLE
                    binding.containerPickedCates.visibility = View.GONE
                } else {
                    binding.containerAddCates.visibility = View.GONE
                    binding.containerPickedCates.visibility = View.VISIBLE
                    // The picked list is copied into a mutable list for the adapter, so the
                    // LiveData's list is not the one the adapter holds.
                    pickedAdapter.setNewInstance(it.toMutableList())
                }
            }
        }
    }

    private fun setupRecyclerViews() {
        binding.rcv.adapter = findAdapter.apply {
            setOnItemClickListener { _, _, position ->
                ProgramDetailActivity.start(requireContext(), data[position].programId!!)
            }
        }
        binding.rcvPickedCates.adapter = pickedAdapter.apply {
            setOnItemClickListener { _, _, position ->
                val selected = viewModel.getSelectedCountLiveData().value
                val item = data[position]
                // Tapping the selected category again clears the selection
                if (selected == null || item.id != selected) {
                    viewModel.getSelectedCountLiveData().setValue(item.id)
                } else {
                    viewModel.getSelectedCountLiveData().setValue(null)
                }
            }
        }
        binding.ivAddProgramCate.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // The icon and the text label open the same lazily created dialog instance under the
            // same tag.
            cateEditDialog.show(
                childFragmentManager,
                "edit"
            )
        }
        binding.tvAddCate.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            cateEditDialog.show(
                childFragmentManager,
                "edit"
            )
        }
    }

    class FindProgramAdapter(layoutResId: Int) :
        BaseDataBindingAdapter<SearchProgram, ItemFindProgramBinding>(layoutResId) {
        override fun convert(
            binding: ItemFindProgramBinding,
            item: SearchProgram,
            holder: BaseViewHolder
        ) {
            binding.searchProgram = item
            binding.tvAlbumName.setOnClickListener {
                TraceViewHelper.clearTrace(it)
                AlbumDetailActivity.open(context, item.collectionId!!)
            }
        }
    }

    /**
     * Declared inner, unlike FindProgramAdapter, because convert reads the fragment's viewModel to
     * find the current selection.
     */
    inner class CateAdapter(layoutResId: Int) :
        BaseDataBindingAdapter<ProgramCateBean, ItemCateProgramBinding>(layoutResId) {
        override fun convert(
            binding: ItemCateProgramBinding,
            item: ProgramCateBean,
            holder: BaseViewHolder
        ) {
            binding.programCate = item
            val selected = viewModel.getSelectedCountLiveData().value
            // With no selection (null), no row is highlighted. A row is highlighted only when its
            // id equals the selected id.
            binding.root.isSelected = selected != null && selected == item.id
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before setupRecyclerViews and observeData run, because both
        // read it and the lateinit field would throw if it were still unset.
        binding = FindProgramFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@FindProgramFragment.viewModel
        }
        setupRecyclerViews()
        observeData()
        loadData()
        return binding.root
    }

    // Loads the picked categories for a guest or for the logged-in user whenever the user changes
    private fun loadData() {
        // Observation of the user starts only once the fragment reaches STARTED. A null user loads
        // the categories by stored ids, and any other user loads that user's categories.
        lifecycleScope.launchWhenStarted {
            UserInfo.userLD.observe(viewLifecycleOwner) {
                if (it == null) {
                    viewModel.loadProgramCatesByIds()
                } else {
                    viewModel.loadProgramCatesByUser()
                }
            }
        }
    }

    private lateinit var binding: FindProgramFragmentBinding

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = FindProgramFragment()
    }
}
