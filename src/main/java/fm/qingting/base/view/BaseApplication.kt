/*
 * Keeps the running application in a static slot and binds it to AppHolder. It then fills appInfo
 * from the subclass's initAppEnvInfo, and does all of this before Application.onCreate runs.
 */
package fm.qingting.base.view

import android.app.Application
import app.core2.AppHolder

import androidx.annotation.Keep

@Keep
abstract class BaseApplication : Application() {
    lateinit var appInfo: AppEnvInfo

    override fun onCreate() {
        instance = this
        // The view-model factories read the application from AppHolder.
        AppHolder.bindApp(this)
        appInfo = initAppEnvInfo()
        super.onCreate()
    }

    abstract fun initAppEnvInfo(): AppEnvInfo

    companion object {
        private var instance: BaseApplication? = null
        fun getInstance(): BaseApplication {
            // Throws if called before onCreate has set instance.
            return instance!!
        }
    }

}
