/*
 * Closes the user's account. Tapping the close text calls submitClose on the view model, and the
 * observer on closeResult handles the outcome. A non-null result shows a toast and deletes all
 * stored user data on an IO thread. Then, on the main thread, it opens MainActivity with check_tab
 * 3, opens the login screen and finishes.
 */
package fm.qingting.islands.mine

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.base.BaseActivity
import app.databinding.AccountCloseBinding
import app.lifecycle.viewmodel.viewModel
import app.page.PageRegistry
import app.trace.view.TraceViewHelper
import fm.qingting.islands.MainActivity
import fm.qingting.islands.R
import fm.qingting.islands.net.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountCloseActivtiy : BaseActivity() {
    override fun getPageConfig(): PageRegistry.Page? = null
    private lateinit var binding: AccountCloseBinding
    private val viewModel: AccountCloseViewModel by viewModel()

    private fun observeCloseState() {
        viewModel.closeResult.observe(this, Observer {
            // A null result is not treated as success. It goes back to dealNullData together with
            // the LiveData that produced it.
            if (it == null) {
                viewModel.dealNullData(viewModel.closeResult)
            } else {
                Toast.makeText(this,"账号注销中！",Toast.LENGTH_SHORT).show()
                // Local user data is deleted before any navigation starts. Because this runs in
                // GlobalScope, the deletion continues even if the activity is gone.
                GlobalScope.launch(Dispatchers.IO) {
                    UserRepository.userDataDao.deleteAllUserData()
                    withContext(Dispatchers.Main){
                        startActivity(Intent(this@AccountCloseActivtiy,MainActivity::class.java)
                            .apply {
                                putExtra("check_tab",3)
                            })
                        LoginActivity.start(this@AccountCloseActivtiy,"账号注销")
                        finish()
                    }
                }
            }
        })
    }

    private fun setupCloseButton() {
        binding.closeAccountText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            viewModel.submitClose()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_close)
        // Setting the lifecycle owner lets the layout's bindings follow LiveData updates while
        // this activity is active.
        binding.lifecycleOwner = this
        setupCloseButton()
        observeCloseState()
    }
}
