package app.logger.impl

import android.util.Log
import app.logger.LogConfig
import app.logger.api.LogFilter
import app.logger.device.DeviceInfo2
import app.logger.params.ByteEncoder
import app.logger.storage.StoredLog
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

internal class HttpLogSender(
    private val logConfig: LogConfig,
    private val okHttpClient: OkHttpClient = OkHttpClient()
) : LogFilter {
    private val random = SecureRandom()
    private val pathSegments = arrayOf("2f63617465676f72792f", "2f70726f6772616d2f", "2f6368616e6e656c2f")

    // Turns a string of two-digit hex codes into the characters they encode.
    private fun decodeHex(hex: String): String = buildString {
        for (index in 0 until hex.length - 1 step 2) {
            append(hex.substring(index, index + 2).toInt(16).toChar())
        }
    }

    // HMAC-MD5 over the encrypted payload followed by the timestamp.
    private fun sign(
        rc4Encrypted: ByteArray,
        timeStamp: String
    ) = SecretKeySpec(logConfig.getKey(), "HmacMD5").let { signingKey ->
        Mac.getInstance("HmacMD5").let { mac ->
            mac.init(signingKey)
            mac.update(rc4Encrypted)
            mac.update(timeStamp.toByteArray())
            ByteEncoder.encode(mac.doFinal(), true)
        }
    }

    // A random host joined with a random path segment and a random number below 1000.
    private fun buildPath(): String {
        val randomHost = logConfig.getHosts()[random.nextInt(logConfig.getHosts().size)]
        val segment = pathSegments[random.nextInt(pathSegments.size)]
        val randomPath = decodeHex(segment) + random.nextInt(1000)
        return randomHost + randomPath
    }

    override fun test(el: StoredLog): Boolean {
        val timeStamp = System.currentTimeMillis().toString()
        return try {
            val signature = sign(el.payload, timeStamp)
            val request = Request.Builder()
                .url(buildPath())
                .header("User-Agent", logConfig.getOuterStaticInfo().userAgent)
                .header("X-${logConfig.getOuterStaticInfo().headerKey}" + '-' + "sec1", DeviceInfo2.getDeviceIdValue())
                .header("X-${logConfig.getOuterStaticInfo().headerKey}" + '-' + "sec2", signature)
                .header("X-${logConfig.getOuterStaticInfo().headerKey}" + '-' + "sec3", timeStamp)
                .header("X-${logConfig.getOuterStaticInfo().headerKey}" + '-' + "sec4", "2")
                .post(RequestBody.create(null, el.payload))
                .build()
            val response = okHttpClient.newCall(request).execute()
            if (logConfig.isDebug)
                Log.v("Logger", "sending response: ${response.body?.string()}")
            response.isSuccessful
        } catch (e: Exception) {
            false
        }
    }
}
