/*
 * A Fragment base class that follows the page-logging pattern of BaseActivity: it forwards LogPage
 * to its own WebViewPage, tags it in onCreate from a page config with a pageKey, and attaches to
 * PageManager on each resume. It also reports pageName to MobclickAgent as a page start on resume
 * and a page end on pause. The keyboard helpers go through the host activity only when that host
 * is a BaseActivity. The loading dialog is built lazily against the host activity.
 */
package app.base

import android.content.res.Resources
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.page.PageRegistry.Page
import app.exposure.view.ExposureTracker
import app.page.chain.JsBridge
import app.page.chain.LogPage
import app.page.chain.NamedItem
import app.page.chain.PageManager
import app.page.chain.PageNode
import app.page.chain.PageParams
import app.page.chain.VisibilityListener
import app.page.chain.WebViewPage
import app.logger.device.PageLog
import com.umeng.analytics.MobclickAgent
import com.google.gson.JsonElement
import com.google.gson.JsonObject

abstract class BaseFragment : Fragment(), LogPage {


    /**
     * Both status bar getters return null by default, and this class never reads them.
     */
    open fun getDayStatusBarWhite(): Boolean? {
        return null
    }

    open fun getNightStatusBarWhite(): Boolean? {
        return null
    }

    /**
     * If this is null or blank, the analytics calls are skipped. It should be set before onResume
     * and left unchanged until onPause, so that each start is paired with an end for the same
     * name.
     */
    var pageName: String? = null

    open fun getPageConfig(): Page? {
        return null
    }

    /**
     * requireActivity throws when the fragment is detached. The cast gives null for a host that is
     * not a BaseActivity, and then the keyboard helpers do nothing.
     */
    fun getHostActivity(): BaseActivity? {
        return requireActivity() as? BaseActivity
    }

    fun hideKeyboard(et: EditText){
        getHostActivity()?.hideKeyboard(et)
    }

    /**
     * This helper is separate from the host activity's helper, so the fragment keeps its own page
     * state and logs.
     */
    private val helper = WebViewPage()

    /**
     * The first read needs the fragment to be attached, because it uses the fragment's resources.
     */
    val statusBarHeight: Int by lazy { loadStatusBarHeight() }


    private var loadingDialog: LoadingDialog? = null

    /**
     * The dialog is tied to the activity hosting the fragment at first use and is reused after
     * that.
     */
    private val loadingDialog2: LoadingDialog
        get() {
            var dialog = loadingDialog
            if (dialog == null) {
                val c = requireActivity()
                dialog = LoadingDialog(c)
                loadingDialog = dialog
            }
            return dialog
        }

    fun showLoading() {
        loadingDialog2.show()
    }

    fun showKeyboard(et: EditText) {
        getHostActivity()?.showKeyboard(et)
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }


    private fun loadStatusBarHeight(): Int {

        var statusBarHeight = 0
        val resourceId =
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = resources.getDimensionPixelSize(resourceId)
        return statusBarHeight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same tagging as BaseActivity, done before onResume attaches the page.
        getPageConfig()?.let {
            val id = it.pageKey
            if (id != null) {
                setType(id)
                setClassName(javaClass.name)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getPageConfig()?.let {
            if (it.pageKey != null) PageManager.attachPage(this)
        }
        // A whitespace-only name such as "  " counts as blank and is not reported.
        pageName?.takeIf { it.isNotBlank() }?.let { MobclickAgent.onPageStart(it) }
    }

    override fun onPause() {
        super.onPause()

        // Uses the same blank check as onResume, so a start and its end are either both reported
        // or both skipped.
        pageName?.takeIf { it.isNotBlank() }?.let { MobclickAgent.onPageEnd(it) }
    }


    /**
     * Every LogPage member below passes straight through to this fragment's helper.
     */
    override val properties: JsonObject?
        get() = helper.properties

    override val pageState: WebViewPage
        get() = helper.pageState

    override val params: JsonObject?
        get() = helper.params


    override val primaryId: String?
        get() = helper.primaryId

    override val primaryType: String?
        get() = helper.primaryType

    override val secondaryId: String?
        get() = helper.secondaryId

    override val secondaryType: String?
        get() = helper.secondaryType

    override val pageId: String
        get() = helper.pageId

    override val pageListener: PageParams?
        get() = helper.pageListener

    override val pageParent: PageNode?
        get() = helper.pageParent

    override fun getLog(key: String): JsonElement? {
        return helper.getLog(key)
    }

    override fun addLog(
        key: String,
        log: JsonElement?,
    ) {
        helper.addLog(key, log)
    }

    override fun addVisibilityListener(listener: VisibilityListener) {
        helper.addVisibilityListener(listener)
    }

    override fun appendLog(
        key: String,
        logItem: JsonElement?,
    ) {
        helper.appendLog(key, logItem)
    }

    override fun attachJsService(jsService: JsBridge) {
        helper.attachJsService(jsService)
    }

    override fun toPageLog(): PageLog {
        return helper.toPageLog()
    }

    override val exposureTracker: ExposureTracker
        get() = helper.exposureTracker

    override fun setClassName(className: String) {
        helper.setClassName(className)
    }

    override fun setContent(content: String?) {
        helper.setContent(content)
    }

    override fun setParent(parent: PageNode?) {
        helper.setParent(parent)
    }

    override fun setType(type: NamedItem) {
        helper.setType(type)
    }

    override fun setPageListener(listener: PageParams?) {
        helper.setPageListener(listener)
    }
}
