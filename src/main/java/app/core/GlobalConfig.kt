/*
 * Holds the app-wide config, which is fetched in the background; until a fetch succeeds, or after
 * one fails, sharing reads as closed.
 */
package app.core

import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.AppGlobalConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object GlobalConfig {

    var appGlobalConfig: AppGlobalConfig? = null



    fun isShareOpen(): Boolean {
        return appGlobalConfig?.share_open ?: false
    }


    fun fetchAppGlobalConfig() {
        GlobalScope.launch {
            try {
                // A failed fetch is only printed and leaves any earlier config in place.
                appGlobalConfig = TabRepository.getAppGlobalConfig()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
