/*
 * Reads telephony, settings and network identifiers through one TelephonyManager fetched when the
 * object is first used. The plain getters for the device id, SIM serial and line number need
 * READ_PHONE_STATE and may throw without it; the OrEmpty properties wrap the first two and turn
 * any exception into an empty string. The device id is cached once computed, and the Android ID is
 * read lazily once. getSimOperator throws MetaDataException unless the SIM is ready, which
 * OperatorUtils relies on to return OPERATOR_NONE.
 */
package app.meta.error

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import app.crypto.Digits
import app.meta.AppContext
import app.meta.SystemServices
import java.net.NetworkInterface

@SuppressLint("HardwareIds")
object PhoneUtils {
    /**
     * Fetched when PhoneUtils is first accessed, so AppContext.context must already be set at that
     * point.
     */
    private val telephonyManager = SystemServices.getTelephonyManager(AppContext.context)

    /**
     * 读取 Settings.Secure.ANDROID_ID，遇到已知的无效值或为空时返回空字串
     */
    private val androidIdLazy: Lazy<String> =
        lazy {
            val id = Settings.Secure.getString(AppContext.context.contentResolver, Settings.Secure.ANDROID_ID)
            // A null id, or one equal to this listed value in any letter case, becomes an empty
            // string.
            if ("9774d56d682e549c".equals(id, ignoreCase = true) || id == null) "" else id
        }

    /**
     * 缓存的设备Id
     */
    private var deviceIdCache: String? = null

    /**
     * 获取设备Id，长度不足8位或全为0时返回空字串
     *
     * @return 设备id
     */
    @Synchronized
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    @JvmStatic
    fun getDeviceIdCached(): String {
        // The cache is set only after getDeviceId returns, so an exception leaves it null and a
        // later call tries again; @Synchronized keeps two threads from filling it at once.
        if (deviceIdCache == null) {
            var deviceId = telephonyManager.getDeviceId()
            // For example "00000000" and the seven-character "1234567" both become "", and so does
            // a null result; an empty result is cached too.
            if (deviceId != null && deviceId.length >= 8) {
                var allZero = true
                for (i in deviceId.indices) {
                    if (deviceId[i] != '0') {
                        allZero = false
                        break
                    }
                }
                if (allZero) {
                    deviceId = ""
                }
            } else {
                deviceId = ""
            }
            deviceIdCache = deviceId
        }
        // The branch above always assigns a value, so the cache is non-null here.
        return deviceIdCache!!
    }

    /**
     * 获取设备Id，如果没权限，则返回空
     *
     * @return 设备id，为空字串表示没有权限或获取失败
     */
    @JvmStatic
    @get:SuppressLint("MissingPermission")
    val deviceIdOrEmpty: String
        get() {
            var deviceId = ""
            try {
                // Catching Exception also covers the SecurityException thrown when the permission
                // is missing, leaving the empty default.
                deviceId = getDeviceIdCached()
            } catch (_: Exception) {
            }
            return deviceId
        }

    /**
     * 获取SIM卡的序列号
     *
     * @return sim卡序列号
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    @JvmStatic
    fun getSimSerialNumber(): String = telephonyManager.getSimSerialNumber() ?: ""

    /**
     * 获取SIM卡的序列号
     *
     * @return sim卡序列号，为空字串表示没有权限或获取失败
     */
    @JvmStatic
    @get:SuppressLint("MissingPermission")
    val simSerialNumberOrEmpty: String
        get() {
            var simSerialId: String = ""
            try {
                simSerialId = getSimSerialNumber()
            } catch (_: Exception) {
            }
            return simSerialId
        }

    /**
     * 当前手机的电话号码
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    @JvmStatic
    fun getLine1Number(): String = telephonyManager.getLine1Number() ?: ""

    /**
     * 获取设备mac地址
     *
     * @return mac地址
     */
    @JvmStatic
    val macAddress: String
        get() {
            // This fallback is returned when every lookup below fails.
            var mac = "02:00:00:00:00:00"
            // Below M the Wi-Fi connection info is tried first, and its address is returned
            // directly when the info is non-null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                try {
                    val info = SystemServices.getWifiManager(AppContext.context).getConnectionInfo()
                    if (info != null) {
                        mac = info.macAddress
                        return mac
                    }
                } catch (_: Exception) {
                }
            }
            try {
                // eth1 is tried before wlan0; if neither exists, netIf!! throws, and the catch
                // keeps the fallback.
                var netIf = NetworkInterface.getByName("eth1")
                if (netIf == null) {
                    netIf = NetworkInterface.getByName("wlan0")
                }
                mac = Digits.bytesToHex(netIf!!.hardwareAddress, true, ":")
            } catch (_: Exception) {
            }
            return mac
        }

    /**
     * 返回当前的运营商，形如：
     * 46000
     * 46001
     * 46002
     * 46003
     * 可能还包括其它
     *
     * @return 运营商代码
     */
    @Throws(MetaDataException::class)
    @JvmStatic
    fun getSimOperator(): String {
        // Only SIM_STATE_READY reads the operator; any other state throws with the state number in
        // the message.
        if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            throw MetaDataException("Sim is not ready. Current state is " + telephonyManager.getSimState())
        }
        return telephonyManager.getSimOperator()
    }

    /**
     * 获取系统的电话管理器
     */
    @JvmStatic
    fun getTelephonyManager(): TelephonyManager = this.telephonyManager

    @JvmStatic
    val androidId: String
        get() = androidIdLazy.value
}
