/*
 * An abstract base activity that resets font scaling to its default, sets the status bar icon
 * style and color for day or night mode, and offers keyboard helpers and a loading dialog. It
 * implements LogPage by forwarding every member to a private WebViewPage. In onCreate, a page
 * config with a non-null pageKey tags that helper with the key and the class name. On each
 * onResume the activity attaches to PageManager and reapplies the status bar. The status bar
 * setters store a value only for the current mode and reapply it at once, unless the activity is
 * not yet STARTED.
 */
package app.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.page.PageRegistry.Page
import app.util.StatusBarUtils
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
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.umeng.message.PushAgent
import com.google.gson.JsonElement
import com.google.gson.JsonObject

abstract class BaseActivity : AppCompatActivity(),
    LogPage {

    /**
     * Every LogPage member below reads or writes this one instance, so all page and log state for
     * the activity lives here.
     */
    private val helper = WebViewPage()

    /**
     * Returning null, or a Page whose pageKey is null, skips both the tagging in onCreate and the
     * PageManager attach in onResume.
     */
    abstract fun getPageConfig(): Page?


    private var loadingDialog:LoadingDialog? = null // 加载弹窗
    /**
     * Creates the dialog on first use and caches it in loadingDialog. dismissLoading reads the
     * backing field instead, so it never creates a dialog.
     */
    private val loadingDialog2: LoadingDialog get() {
        var d = loadingDialog
        if (d == null) {
            d = LoadingDialog(this)
            loadingDialog = d
        }
        return d
    }

    /**
     * When true, each onResume makes the status bar transparent before the icon style and color
     * are applied.
     */
    var statusBarPending = false
    /**
     * Computed on the first read and then cached for the life of this activity instance.
     */
    val statusBarHeight: Int by lazy { loadStatusBarHeight() }

    /**
     * 字体缩放不是默认值时恢复默认配置，使系统字体大小不影响布局
     */
    override fun getResources(): Resources {
        // The Resources object is changed in place and then returned. Later calls therefore see
        // fontScale 1 and skip the update; for example, a system scale of 1.3 is replaced only
        // once.
        val res = super.getResources()
        if (res.configuration.fontScale != 1f) {//非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults()//设置默认

            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {//非默认值
            resources // 触发 getResources() 重置字体缩放
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Masks uiMode down to its night bits, so this returns true only for UI_MODE_NIGHT_NO.
     * UI_MODE_NIGHT_UNDEFINED counts as not day.
     */
    fun isDayMode(): Boolean {
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO
    }

    /**
     * true means white icons, false means dark icons, and null leaves the icon style unchanged.
     * The defaults give dark icons by day and white icons at night.
     */
    private var dayStatusBarWhite: Boolean? = false
    private var nightStatusBarWhite: Boolean? = true

    /**
     * updateStatusBar reads through these getters, so a subclass override wins over any value
     * stored by the setters.
     */
    open fun getDayStatusBarWhite(): Boolean? {
        return dayStatusBarWhite
    }

    open fun getNightStatusBarWhite(): Boolean? {
        return nightStatusBarWhite
    }

    /**
     * null means updateStatusBar leaves window.statusBarColor as it is; the night getter works the
     * same way.
     */
    open fun getDayStatusBarColor(): Int? {
        return null
    }

    open fun getNightStatusBarColor(): Int? {
        return null
    }

    /**
     * The value is stored only in day mode and only if it differs. A call made in night mode is
     * dropped rather than kept for later; the night setter mirrors this.
     */
    open fun setDayStatusBarWhite(value: Boolean?) {
        if (value != dayStatusBarWhite && isDayMode()) {
            dayStatusBarWhite = value
            updateStatusBar()
        }
    }

    open fun setNightStatusBarWhite(value: Boolean?) {
        if (value != nightStatusBarWhite && !isDayMode()) {
            nightStatusBarWhite = value
            updateStatusBar()
        }
    }

    private fun setStatusBarColor(@ColorInt color: Int) {
        window.statusBarColor = color
    }

    /**
     * White content clears the light-status-bar flag. Dark content sets the flag so the system
     * draws dark icons.
     */
    private fun applyLightStatusBar(isWhiteContent: Boolean) {
        if (isWhiteContent) {
            StatusBarUtils.clearLightStatusBar(this)
        } else {
            StatusBarUtils.setLightStatusBar(this)
        }
    }



    /**
     * Finds the platform dimen id by name through the system resources, then reads its pixel size
     * through this activity's resources.
     */
    private fun loadStatusBarHeight(): Int {

        var statusBarHeight = 0
        val resourceId =
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = resources.getDimensionPixelSize(resourceId)
        return statusBarHeight
    }

    /**
     * The flag is never reset here, so the transparent style is applied again on every resume
     * while it stays true.
     */
    private fun applyPendingStatusBar () {
        if (statusBarPending) {
            StatusBarUtils.setTransparentStatusBar(this)
        }
    }

    /**
     * Before STARTED this returns without applying anything. onResume calls it again, so a value
     * set earlier takes effect then.
     */
    private fun updateStatusBar () {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        // UI_MODE_NIGHT_UNDEFINED matches neither branch, so nothing is applied. In each branch
        // the icon style is applied before the color.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                getNightStatusBarWhite()?.apply {
                    applyLightStatusBar(this)
                }
                getNightStatusBarColor()?.apply {
                    setStatusBarColor(this)
                }
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                getDayStatusBarWhite()?.apply {
                    applyLightStatusBar(this)
                }
                getDayStatusBarColor()?.apply {
                    setStatusBarColor(this)
                }
            }
        }
    }

    /**
     * An empty hook that nothing in this class calls.
     */
    open fun onSetupComplete () {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers this activity as the lifecycle owner of the decor view's tree before
        // super.onCreate runs.
        window.decorView.setViewTreeLifecycleOwner(this)
        super.onCreate(savedInstanceState)
        // Called on each activity creation, not once per process.
        PushAgent.getInstance(this).onAppStart();

        // Tagging happens here, before onResume, so the helper already carries its type and class
        // name when PageManager attaches it.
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

        // Runs on every resume, so the page is attached again when the user returns from another
        // screen.
        getPageConfig()?.let {
            if (it.pageKey != null) PageManager.attachPage(this)
        }

        applyPendingStatusBar()
        updateStatusBar()
    }

    fun showKeyboard(et: EditText) {
        // Posting defers the request until the view's queue runs, after any pending layout or
        // focus work queued on that view.
        et.post{
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard(et: EditText) {
        et.post{
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the field's window token. HIDE_NOT_ALWAYS keeps the keyboard open if the user
            // opened it explicitly.
            imm.hideSoftInputFromWindow(et.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun showLoading() {
        // LoadingDialog waits 300 ms before actually showing.
        loadingDialog2.show()
    }

    fun dismissLoading(){
        // Does nothing if showLoading was never called.
        loadingDialog?.dismiss()
    }


    /**
     * This and every LogPage member below pass straight through to helper without changes.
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
