/*
 * Shows the About Us screen. onCreate assigns the lateinit binding before setupViews reads it.
 * setupViews fills in the version label and wires the agreement and privacy links to WebActivity.
 */
package fm.qingting.islands.mine

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding.ActivityAboutUsBinding
import app.page.PageRegistry
import app.trace.view.TraceViewHelper
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.R
import fm.qingting.islands.web.WebActivity
import app.core.AppUrls

class AboutUsActivity : BaseActivity() {
    override fun getPageConfig(): PageRegistry.Page? = null
    private lateinit var binding: ActivityAboutUsBinding

    private fun setupViews() {
        //当前版本号
        val versionName = "v${GlobalInfo.appInfo.versionName}"
        binding.tvVersionNum.text = versionName
        binding.userAgreementText.setOnClickListener {
            // Each link clears the trace on the tapped view first, then opens its URL in
            // WebActivity after passing it through AppUrls.publicUrl.
            TraceViewHelper.clearTrace(it)
            WebActivity.start(this, AppUrls.publicUrl("https://public.app.example/user-common/agreement.html"))
        }
        binding.privacyPolicyText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            WebActivity.start(this, AppUrls.publicUrl("https://public.app.example/user-common/policy.html"))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us)
        setupViews()
    }
}
