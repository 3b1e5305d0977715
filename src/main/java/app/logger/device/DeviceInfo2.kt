/*
 * Keeps one process-wide concurrent map of common event parameters and stamps it onto outgoing
 * Gson objects. Values enter the map in three ways: defaults fixed when the object loads, public
 * setters called by the app (device ID, sessions, user, app info, location), and init. init reads
 * the current network, follows later network changes and, where permitted, reads phone identifiers
 * and the last known location. addCommonParams is the read path: it refreshes the timestamp and
 * hands every entry to addPropertyIfAbsent. Keys that init writes exist only after it has run.
 */
package app.logger.device

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import app.logger.AppInfo
import app.logger.params.addPropertyIfAbsent
import com.google.gson.JsonObject
import fm.qingting.lib.common.tool.NetworkMonitor
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object DeviceInfo2 {
    /**
     * Volatile, so that getDeviceIdValue on any thread sees the latest value written by
     * setDeviceId.
     */
    @Volatile
    private var deviceId: String =
            ""
    /**
     * Null, the literal text "null" and empty each map to their own marker, so the #M value shows
     * which case occurred.
     */
    private val manufacturer: String = when (Build.MANUFACTURER) {
        null -> "ManufacturerNull"
        "null" -> "ManufacturerNull2"
        "" -> "ManufacturerEmpty"
        else -> Build.MANUFACTURER
    }
    private val model: String = when (Build.MODEL) {
        null -> "ModelNull"
        "null" -> "ModelNull2"
        "" -> "ModelEmpty"
        else -> Build.MODEL
    }
    /**
     * Seeded with defaults so that these keys are always present. #S holds one random UUID,
     * generated when the object is first used, until setSessionId replaces it. Keys such as #U,
     * #PS, #NT, ip, #L, imei, oaid and trace_id appear only once their setters run.
     * ConcurrentHashMap rejects null values, which is why the setters below turn a null into an
     * empty string.
     */
    private val commonParams = ConcurrentHashMap<String, Any>(
            mapOf(
                    "#D" to "",   // 设备ID
                    "#O" to "Android",   // 操作系统
                    "#S" to UUID.randomUUID().toString(),   // 应用会话ID
                    "#M" to "${manufacturer} ${model}",   // 设备型号
                    "#V" to Build.VERSION.RELEASE,   // 操作系统版本
                    "#A" to "",
                    "#T" to 0L,   // 事件时间戳
                    "page_id" to "",
                    "platform" to "app",
                    "app_name" to "",
                    "app_channel" to "",
                    "sdk_version" to "2.0.0",
                    "isp" to "其他"

            )
    )

    fun getDeviceIdValue(): String = deviceId

    fun addCommonParams(jsonObject: JsonObject) {
        // Refreshed on every call, so each outgoing object carries the time at which it was
        // stamped rather than a startup time.
        commonParams["#T"] = System.currentTimeMillis()
        commonParams.forEach {
            jsonObject.addPropertyIfAbsent(it.key, it.value)
        }
    }

    /**
     * Updates both the volatile field and the #D entry, so the getter and the stamped parameters
     * agree.
     */
    fun setDeviceId(value: String) {
        deviceId = value
        commonParams["#D"] = value
    }

    fun setOaid(oaid: String) {
        commonParams["oaid"] = oaid
    }

    /**
     * A null page session ID is stored as an empty string, because the map cannot hold null.
     */
    fun setPageSessionId(psid: String?) {
        commonParams["#PS"] = psid ?: ""
    }

    fun setSessionId(sid: String?) {
        commonParams["#S"] = sid ?: ""
    }

    fun setTraceId(tid: String) {
        commonParams["trace_id"] = tid
    }

    fun setUserId(userId: String) {
        commonParams["#U"] = userId
    }

    fun setAppInfo(info: AppInfo) {
        commonParams["#A"] = info.appVersion
        commonParams["app_name"] = info.appName
        commonParams["app_channel"] = info.appChannel
    }

    /**
     * For example, a Wi-Fi NetworkInfo gives #NT = "Wi-Fi", and null gives "None". The local IPv4
     * address is then re-read, so ip follows network changes.
     */
    private fun updateNetwork(networkInfo: NetworkInfo?) {
        val networkType = when {
            networkInfo == null -> "None"
            networkInfo.type == ConnectivityManager.TYPE_MOBILE -> "Cellular-Data"
            networkInfo.type == ConnectivityManager.TYPE_WIFI -> "Wi-Fi"
            else -> "Other"
        }
        putNetworkType(networkType)
        putIp(getLocalIpAddress())
    }

    /**
     * Walks every interface and returns the first non-loopback IPv4 address. The enumeration order
     * decides the winner when several exist. An empty string means no address was found or the
     * enumeration threw a SocketException.
     */
    private fun getLocalIpAddress(): String {
        try {
            val interfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val netInterface: NetworkInterface = interfaces.nextElement()
                val addresses: Enumeration<InetAddress> = netInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val ip: InetAddress = addresses.nextElement()
                    if (ip is Inet4Address) {
                        if (!ip.isLoopbackAddress) {
                            return ip.hostAddress
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return ""
    }

    private fun putNetworkType(networkType: String) {
        commonParams["#NT"] = networkType
    }

    private fun putIp(ip: String) {
        commonParams["ip"] = ip
    }

    private fun putIsp(isp: String) {
        commonParams["isp"] = isp
    }

    /**
     * Takes longitude first and latitude second, and stores them as a nested object with keys lat
     * and lng under #L.
     */
    fun putLocation(
            longitude: Double,
            latitude: Double,
    ) {
        val location = JsonObject()
        location.addProperty("lat", latitude)
        location.addProperty("lng", longitude)
        commonParams["#L"] = location
    }

    private fun putImei(imei: String) {
        commonParams["imei"] = imei
    }


    /**
     * Call once, early. The network state is read synchronously first, so #NT and ip are set
     * before the first change arrives.
     */
    @SuppressLint("RxLeakedSubscription", "CheckResult")
    fun init(
            application: Application,
            networkMonitor: NetworkMonitor,
    ) {
        updateNetwork(networkMonitor.currentNetworkInfo)
        // The returned Disposable is discarded, so updates keep flowing for as long as the stream
        // emits; stream errors are only printed.
        networkMonitor.observeActiveNetworkInfo()
                .subscribe(
                        { it ->
                            updateNetwork(it.value)
                        },
                        {
                            it.printStackTrace()
                        }
                )
        // Below API 23, permissions are granted at install, so the runtime check applies only from
        // 23 on.
        if (Build.VERSION.SDK_INT < 23 || application.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            val systemService = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            collectPhoneIds(systemService)
        }

        // Runs whatever the phone-state outcome was; it checks its own permissions.
        collectLocation(application)
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun collectPhoneIds(telephonyManager: TelephonyManager) {
        // If reading the ID throws, for example because permission is denied, or if it returns
        // null, which the map rejects, imei stays unset.
        try {
            putImei(telephonyManager.deviceId)
        } catch (e: Exception) {
            // do nothing
        }
        try {
            val subscriberId = telephonyManager.simSerialNumber
            // The first matching prefix picks the ISP label. A null serial throws inside
            // startsWith and is caught, so isp keeps its current value, by default "其他".
            val netOperateType = when {
                subscriberId.startsWith("46000") || subscriberId.startsWith("46002") -> "中国移动"
                subscriberId.startsWith("46001") -> "中国联通"
                subscriberId.startsWith("46003") -> "中国电信"
                else -> "其他"
            }
            putIsp(netOperateType)
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Reads only the last known fix and never requests a new one; if no fix exists or any call
     * throws, #L keeps its previous value.
     */
    private fun collectLocation(context: Application) {
        try {
            var location: Location? = null
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // From M on, fine permission selects GPS and otherwise coarse permission selects the
            // network provider, with no fallback between the two. Before M, GPS is tried first and
            // the network provider second.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                } else if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                }
            } else {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                }
            }
            if (location != null) {
                putLocation(location.longitude, location.latitude)
            }
        } catch (e: Exception) {
            // do nothing
        }
    }
}
