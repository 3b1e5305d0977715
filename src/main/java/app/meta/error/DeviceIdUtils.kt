/*
 * Builds a device identifier from phone and build data. addDeviceInfo fills a list with the device
 * id and serial, and, only when the device id is missing, the Android ID plus Build fields.
 * deviceId joins the entries with spaces and hashes them with UUID.nameUUIDFromBytes, so the same
 * inputs always give the same id. When addDeviceInfo leaves the list empty, a random UUID is
 * returned, which differs on every call.
 */
package app.meta.error

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import app.meta.AppContext
import app.permission.PermissionHelper
import java.util.UUID

/**
 * 设备id，某些设备可能没有IMEI，故使用android id来替代（可能为空），组合出内部唯一id
 */
object DeviceIdUtils {

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun addDeviceInfo(buf: MutableList<String?>) {
        val context: Context = AppContext.context
        val hasPhoneISPermission = PermissionHelper.isGranted(context, Manifest.permission.READ_PHONE_STATE)
        // Without READ_PHONE_STATE the device id is null, and it still takes the first slot in the
        // list.
        val deviceId: String? = if (hasPhoneISPermission) PhoneUtils.deviceIdOrEmpty else null
        var serialId: String? = null

        val sdkVersion = Build.VERSION.SDK_INT
        // 高版本不让读这个串号了
        if (sdkVersion < Build.VERSION_CODES.Q) {
            if (sdkVersion >= Build.VERSION_CODES.O) {
                serialId = if (hasPhoneISPermission) Build.getSerial() else null
            } else {
                serialId = Build.SERIAL
            }
        }
        buf.add(deviceId)
        buf.add(serialId)
        // A non-empty device id stops here, leaving just two entries: device id and serial.
        if (!deviceId.isNullOrEmpty()) return

        val androidId = PhoneUtils.androidId
        // With neither an Android ID nor a serial, the cleared list tells the deviceId getter to
        // fall back to a random UUID.
        if (androidId.isEmpty() && serialId.isNullOrEmpty()) {
            // 没有任何标识
            buf.clear()
            return
        }

        buf.add(androidId)
        buf.add(Build.BOARD)
        buf.add(Build.BRAND)
        // 5.0以下没有 SUPPORTED_ABIS，改用 CPU_ABI 和 CPU_ABI2
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            val abiBuilder = StringBuilder()
            // Each ABI is followed by ";", e.g. two ABIs give "a;b;".
            for (abi: String? in Build.SUPPORTED_ABIS) {
                abiBuilder.append(abi).append(";")
            }
            buf.add(abiBuilder.toString())
        } else {
            buf.add(Build.CPU_ABI + ";" + Build.CPU_ABI2 + ";")
        }
        buf.add(Build.DEVICE)
        buf.add(Build.MANUFACTURER)
        buf.add(Build.MODEL)
        buf.add(Build.PRODUCT)
        buf.add(Build.USER)

    }

    /**
     * 返回唯一描述设备的信息
     */
    val deviceId: String
        get() {
            val buf = ArrayList<String?>()
            addDeviceInfo(buf)
            if (buf.isEmpty()) {
                // 在没有IMEI、serial和ANDROID ID的情况下，只能随机生成一个了
                return UUID.randomUUID().toString()
            }
            val sb = StringBuilder()
            for (elem: String? in buf) {
                // A null entry is appended as the text "null", followed by a space like every
                // other entry, so equal lists always hash to the same UUID.
                sb.append(elem).append(" ")
            }
            return UUID.nameUUIDFromBytes(sb.toString().toByteArray()).toString()
        }
}
