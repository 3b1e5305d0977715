/*
 * Shows a paged list of the users a given user follows. The user id arrives as an intent extra set
 * by start, and it is copied into the view model before anything loads. The view model's page
 * model then feeds a SearchUserAdapter through observePageList, which also receives the
 * swipe-refresh layout and this activity as lifecycle owner.
 */
package fm.qingting.islands.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.observePageList
import app.databinding.ActivityUserListBinding
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import app.page.PageRegistry
import app.search.SearchUserAdapter
import fm.qingting.islands.R

class UserFollowListActivity : BaseActivity() {
    private val viewModel: UserFollowListViewModel by run {
        val factory = ViewModelFactoryProvider.defaultFactory()
        LazyViewModel(UserFollowListViewModel::class, { viewModelStore }, { this }, { factory })
    }
    /**
     * The adapter shares the view model's pageController, so follow actions on a row go through
     * the same view model that pages the list.
     */
    private val adapter by lazy { SearchUserAdapter(this, viewModel.pageController, viewModel) }
    private lateinit var binding: ActivityUserListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, a toast is shown and onCreate returns before the layout is set, so no
        // page is ever requested.
        viewModel.userId = intent.getStringExtra(EXTRA_USER_ID) ?: run {
            Toast.makeText(this, "参数异常", Toast.LENGTH_SHORT).show()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_list)
        binding.lifecycleOwner = this
        binding.pageData = viewModel.getPageTarget()
        initViews()
        bindRefresh()
        // The first load starts only after observePageList is wired, so its results reach the
        // adapter.
        viewModel.getPageTarget().refreshPage()
    }

    private fun initViews() {
        binding.rcv.adapter = adapter
        binding.navBar.setTitle("关注列表")
    }

    private fun bindRefresh() {
        viewModel.getPageTarget()
            .observePageList(adapter = adapter, viewLifecycleOwner = this, srl = binding.srl, viewModel = viewModel)
    }

    override fun getPageConfig(): PageRegistry.Page? = null

    companion object {
        const val EXTRA_USER_ID = "user_id"
        /**
         * This is the entry point; userId becomes the EXTRA_USER_ID extra that onCreate reads.
         */
        fun start(context: Context, userId: String) {
            context.startActivity(Intent(context, UserFollowListActivity::class.java).apply {
                putExtra(EXTRA_USER_ID, userId)
            })
        }
    }
}
