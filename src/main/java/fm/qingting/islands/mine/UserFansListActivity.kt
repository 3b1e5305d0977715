/*
 * Shows the fan list of the user whose id arrives in the start intent. start puts the id under
 * USER_ID_KEY, and onCreate hands it to UserFansListViewModel. onCreate then binds the layout and
 * list and asks the view model's listLoader for the first page. The adapter shares the view
 * model's pageTarget, and observePageList ties the loader to the adapter and the refresh layout
 * srl.
 */
package fm.qingting.islands.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import fm.qingting.islands.R
import app.base.BaseActivity
import app.base.observePageList
import app.page.PageRegistry
import app.search.SearchUserAdapter
import app.databinding.ActivityUserListBinding
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider

class UserFansListActivity : BaseActivity() {

    companion object {
        const val USER_ID_KEY = "user_id"
        fun start(context: Context, userId: String) {
            val intent = Intent(context, UserFansListActivity::class.java)
            intent.putExtra(USER_ID_KEY, userId)
            context.startActivity(intent)
        }
    }

    //页面配置
    override fun getPageConfig(): PageRegistry.Page? = null


    /**
     * Built on first access from this activity's viewModelStore with the default factory.
     */
    private val viewModel by ViewModelFactoryProvider.defaultFactory().let { factory ->
        LazyViewModel(UserFansListViewModel::class, { viewModelStore }, { this }, { factory })
    }

    /**
     * Lazy, so it is first built in setupRecyclerView, after userId has been set on the view
     * model.
     */
    private val adapter by lazy {
        SearchUserAdapter(this, viewModel.pageTarget, viewModel)
    }

    private lateinit var binding: ActivityUserListBinding

    private fun bindRefresh() {
        viewModel.listLoader.observePageList(
            adapter,
            this,
            binding.srl,
            viewModel
        )
    }

    private fun setupRecyclerView() {
        binding.rcv.adapter = adapter
        binding.navBar.setTitle("粉丝列表")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id must be set before refreshPage, since loadPage reads the lateinit userId; a
        // missing extra shows a toast and returns before any layout is set.
        viewModel.userId = intent.getStringExtra(USER_ID_KEY) ?: run {
            Toast.makeText(this,"参数异常",Toast.LENGTH_SHORT).show()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_list)
        binding.lifecycleOwner = this
        binding.pageData = viewModel.listLoader
        setupRecyclerView()
        bindRefresh()
        viewModel.listLoader.refreshPage()
    }


}
