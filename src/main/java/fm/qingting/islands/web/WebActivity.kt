/*
 * Displays a web page whose URL arrives as an intent extra, usually set through Launcher.start.
 * onCreate inflates the layout, routes page titles into the nav bar and loads the URL. onNewIntent
 * loads a newly delivered URL into the same view. Back presses walk the web history before
 * closing, and a missing URL shows a toast and finishes the activity.
 */
package fm.qingting.islands.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import app.base.BaseActivity
import app.page.PageRegistry
import app.databinding.WebBinding
import fm.qingting.islands.R

class WebActivity : BaseActivity() {
    lateinit var binding: WebBinding
    lateinit var url: String

    override fun getPageConfig(): PageRegistry.Page? {
        return null
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webUrl = intent.getStringExtra(EXTRA_WEB_URL)
        if (webUrl != null) {
            url = webUrl
            // binding is assigned only when a URL is present; the else branch finishes without
            // initializing it.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_web)
            binding.let { binding ->
                binding.webView.setTitleCallBack { title ->
                    title?.let { binding.navBar.setTitle(title) }
                }
                binding.webView.loadUrl(url)
            }
        } else {
            Toast.makeText(this, "参数异常", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Handles an intent delivered to an existing instance. A new URL replaces the current page,
     * and a missing one closes the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.getStringExtra(EXTRA_WEB_URL)?.let { webUrl ->
            url = webUrl
            binding.webView.loadUrl(url)
        } ?: run {
            Toast.makeText(this, "参数异常", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    companion object Launcher {
        const val EXTRA_WEB_URL = "web_url"
        fun start(context: Context, webUrl: String) {
            val intent = Intent(context, WebActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an Activity.
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(EXTRA_WEB_URL, webUrl)
            context.startActivity(intent)
        }
    }
}
