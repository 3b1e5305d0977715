/*
 * Shows the push-settings screen with one item that leads to the per-album push switches. Each tap
 * first clears the view's trace state, then checks login. The switch screen opens only for a
 * logged-in user.
 */
package fm.qingting.islands.mine

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.page.PageRegistry
import app.databinding.ActivityPushSettingBinding
import app.trace.view.TraceViewHelper
import fm.qingting.islands.R

class PushSettingActivity : BaseActivity() {

    private lateinit var binding: ActivityPushSettingBinding

    private fun initViews() {
        binding.itemProgramPushSetting.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // A true result returns here, so AlbumPushSwitchActivity is started only when this
            // call returns false. The "推送设置" string is passed along to the login check.
            if (LoginActivity.startIfNotLoggedIn(this, "推送设置")) {
                return@setOnClickListener
            }
            val intent = Intent(this, AlbumPushSwitchActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_push_setting)
        binding.apply {
            lifecycleOwner = this@PushSettingActivity
        }
        initViews()
    }

    override fun getPageConfig(): PageRegistry.Page? = null
}
