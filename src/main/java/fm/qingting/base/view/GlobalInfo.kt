package fm.qingting.base.view

import androidx.annotation.Keep

@Keep
object GlobalInfo {

    /**
     * Fails until BaseApplication.onCreate has assigned the instance.
     */
    val application: BaseApplication
        get() = BaseApplication.getInstance()

    /**
     * Only valid after onCreate, since appInfo is lateinit.
     */
    val appInfo: AppEnvInfo
        get() = application.appInfo

}
