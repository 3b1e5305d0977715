/*
 * Account settings screen that inflates its layout through data binding and wires two rows, each
 * of which clears the tapped view's trace and then opens another activity: one for changing the
 * bound phone and one for closing the account.
 */
package fm.qingting.islands.mine

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.page.PageRegistry
import app.databinding.ActivityAccountSecurityBinding
import app.trace.view.TraceViewHelper
import fm.qingting.islands.R

/**
 * 账号设置页面
 */
class AccountSecurityActivity : BaseActivity() {

    private lateinit var binding: ActivityAccountSecurityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here before setupClickListeners runs, because that method
        // reads the row views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_security)

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.itemChangeBindingPhone.setOnClickListener { view ->
            TraceViewHelper.clearTrace(view)
            // Each tap starts a fresh activity with a plain intent carrying no extras, so repeated
            // taps can stack several instances.
            startActivity(Intent(this, fm.qingting.islands.mine.ChangeBindingPhoneActivity::class.java))
        }

        binding.itemAccountClose.setOnClickListener { view ->
            TraceViewHelper.clearTrace(view)
            startActivity(Intent(this, AccountCloseActivtiy::class.java))
        }
    }

    override fun getPageConfig(): PageRegistry.Page? {
        return null
    }
}
