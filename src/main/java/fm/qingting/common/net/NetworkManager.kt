/*
 * Keeps a process-wide cached copy of the active network's NetworkInfo. The copy is read once at
 * initialization and then refreshed by a receiver for connectivity broadcasts. The status
 * properties read that cache rather than asking the system, except isMetered. When the cached
 * value changes, every registered listener is called with the new value, which is null when
 * nothing is connected, and a listener also gets the current value as soon as it is added.
 * getNetworkGeneration is a separate helper that sorts a mobile NetworkInfo's subtype into the
 * 2G/3G/4G constants above.
 */
package fm.qingting.common.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import app.annotation.ListenerSet
import app.meta.AppContext
import app.meta.SystemServices
import java.util.ArrayList

object NetworkManager : ListenerSet<Listener>() {
    const val TYPE_UNKNOWN = 0
    const val TYPE_2G = 1
    const val TYPE_3G = 2
    const val TYPE_4G = 3
    const val TYPE_NONE = -1

    val connectivityManager: ConnectivityManager
    /**
     * Written by the broadcast receiver and read by the getters from any thread; volatile makes
     * each new value visible to later reads.
     */
    @Volatile
    private var cachedNetworkInfo: NetworkInfo?

    init {
        val appContext = AppContext.get()
        connectivityManager = SystemServices.connectivityManager(appContext)
        // Filled before the receiver is registered, so the getters have a value before the first
        // broadcast arrives.
        cachedNetworkInfo = fetchActiveNetworkInfo()
        appContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val oldInfo = networkInfo
                val newInfo = fetchActiveNetworkInfo()
                // An equal value, including null to null, is neither stored nor dispatched.
                if (oldInfo == newInfo) return

                cachedNetworkInfo = newInfo
                // The listener list is copied under this object's lock and the listeners run
                // outside it, so a listener that adds or removes listeners does not disturb the
                // loop.
                synchronized(this@NetworkManager) {
                    ArrayList(listeners)
                }.forEach {
                    it(newInfo)
                }
            }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun fetchActiveNetworkInfo(): NetworkInfo? = connectivityManager.activeNetworkInfo

    val networkInfo: NetworkInfo? get() = cachedNetworkInfo
    /**
     * Gives ConnectivityManager's type such as TYPE_WIFI, not the TYPE_2G family, and -1 when
     * there is no cached network.
     */
    val networkType: Int get() = cachedNetworkInfo?.type ?: TYPE_NONE
    val isConnected: Boolean get() = cachedNetworkInfo != null
    val isDisconnected: Boolean get() = cachedNetworkInfo == null
    /**
     * Asks the system about whatever network is active now, which can be newer than the cached
     * info; false while the cache is null.
     */
    val isMetered: Boolean get() = cachedNetworkInfo != null && connectivityManager.isActiveNetworkMetered
    val isMobile: Boolean get() = cachedNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
    val isWifi: Boolean get() = cachedNetworkInfo?.type == ConnectivityManager.TYPE_WIFI

    override fun add(listener: Listener?) {
        super.add(listener)
        // A new listener is called at once with the current value, even when that value is null.
        listener?.invoke(cachedNetworkInfo)
    }

    /**
     * Example: subtype HSPA gives TYPE_3G (2), LTE gives TYPE_4G (3), and any subtype not listed
     * gives TYPE_UNKNOWN (0).
     */
    @JvmStatic
    fun getNetworkGeneration(networkInfo: NetworkInfo): Int {
        val subtype = networkInfo.subtype
        return when (subtype) {
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GSM -> TYPE_2G
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> TYPE_3G
            TelephonyManager.NETWORK_TYPE_LTE,
            TelephonyManager.NETWORK_TYPE_IWLAN,
            // 19：SDK 中未公开的 LTE 类型
            19 -> TYPE_4G
            else -> TYPE_UNKNOWN
        }
    }
}

typealias Listener = (NetworkInfo?) -> Unit
