package fm.qingting.base.view

import androidx.annotation.Keep

@Keep
object GlobalInfo {

    /**
     * Fails until BaseApplication.onCreate has assigned the instance.
     */
    fun getApplication(): BaseApplication {
        return BaseApplication.getInstance()
    }

    /**
     * Only valid after onCreate, since appInfo is lateinit.
     */
    fun getAppInfo(): AppEnvInfo {
        return getApplication().appInfo
    }

}
