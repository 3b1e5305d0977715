package app.logger.params

import app.logger.TrackLogger
import app.logger.api.LoggerPage
import com.google.gson.JsonObject

/**
 * H5内嵌到的页面日志助手
 */
class WebViewLogHelper : LoggerPage {

    /**
     * 页面属性（page_id=“H5”，cur_url为H5页面地址）
     */
    private var pageData: JsonObject? = null

    override val pageId: String
        get() = "H5"

    /**
     * 界面停止页面日志请求（例如：onPause方法里调用）
     */
    private fun endPage() {
        // Until the first switchPage there are no page properties, so nothing is reported.
        if (pageData != null) {
            TrackLogger.leavePage(this)
        }
    }

    /**
     * 界面开始页面日志请求（例如：onResume方法里调用）
     */
    private fun beginPage() {
        if (pageData != null) {
            TrackLogger.recordPage(this)
        }
    }

    /**
     * 界面不可见（推到后台、锁屏、退出）（例如：onPause方法里调用）
     */
    fun pause() {
        endPage()
    }

    /**
     * 界面可见（回到前台、解锁）（例如：onResume方法里调用）
     */
    fun resume() {
        beginPage()
    }

    /**
     * 获取页面属性
     * @return 返回页面属性
     */
    override val properties: JsonObject?
        get() = pageData

    /**
     * 界面切换
     * @param url 页面URL
     */
    fun switchPage(url: String) {
        endPage()
        // On the first call endPage did nothing because pageData was still null, so only
        // recordPage runs, using the new page data.
        pageData = JsonObject().apply {
            addProperty("page_id", "H5")
            addProperty("cur_url", url)
        }
        beginPage()
    }
}
