/*
 * Shows the settings menu. Four items open the push, account-security and about screens or check
 * the app version, and a logout entry sits below them. Each click clears its view's trace state
 * first. Logout goes through a confirmation dialog that is created on the first tap and reused
 * afterwards; confirming deletes all stored user data and closes the screen.
 */
package fm.qingting.islands.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.page.PageRegistry
import app.databinding.ActivitySettingBinding
import app.player.settings.CommentDeleteDialog
import app.update.VersionManager
import app.trace.view.TraceViewHelper
import fm.qingting.base.database.UserDataDao
import fm.qingting.islands.R
import fm.qingting.islands.net.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingBinding

    /**
     * This stays null until the first logout tap and then holds the same dialog for later taps.
     */
    var logoutDialog: CommentDeleteDialog? = null

    private fun initViews() {
        binding.itemPushSetting.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            val intent = Intent(this, PushSettingActivity::class.java)
            startActivity(intent)
        }

        binding.itemAccountSecurity.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            val intent = Intent(this, AccountSecurityActivity::class.java)
            startActivity(intent)
        }
        binding.itemAboutUs.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            val intent = Intent(this, AboutUsActivity::class.java)
            startActivity(intent)
        }
        binding.itemCheckVersion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                TraceViewHelper.clearTrace(v)
                // A null versionResult means no check result is available yet, so a tap triggers
                // checkVersion instead of showing a dialog or a toast. A later tap can then use
                // the result.
                val result = VersionManager.versionResult.value
                if (result != null) {
                    if (result.hasNewVersion) {
                        VersionManager.showUpdateDialog(this@SettingActivity, result, true)
                    } else {
                        Toast.makeText(this@SettingActivity, "当前已是最新版本", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    VersionManager.checkVersion()
                }
            }

        })
        binding.tvLogout.setOnClickListener {
            TraceViewHelper.clearTrace(it)

            // The confirm callback deletes all user data on the IO dispatcher, then switches to
            // Main to dismiss the dialog and finish. Because it runs in GlobalScope, the delete is
            // not cancelled if the activity is destroyed.
            val dialog = logoutDialog ?: CommentDeleteDialog("确认退出登录") {
                GlobalScope.launch(Dispatchers.IO) {
                    val dao: UserDataDao = UserRepository.userDataDao
                    dao.deleteAllUserData()
                    withContext(Dispatchers.Main) {
                        // This reads the field rather than a local variable. The field was
                        // assigned by also before any confirm can run.
                        logoutDialog?.dismiss()
                        finish()
                    }
                }
            }.also { logoutDialog = it }


            dialog.show(supportFragmentManager, "logout_dialog")
        }
    }

    /**
     * Unlike the other screens here, this one reports a page config, PageRegistry.Page.SETTINGS.
     */
    override fun getPageConfig(): PageRegistry.Page? = PageRegistry.Page.SETTINGS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        binding.apply {
            lifecycleOwner = this@SettingActivity
        }
        initViews()
    }
}
