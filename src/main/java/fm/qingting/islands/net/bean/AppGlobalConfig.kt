/*
 * Holds app-wide configuration with a single share_open flag.
 */
package fm.qingting.islands.net.bean

data class AppGlobalConfig(
    val share_open : Boolean
    )
