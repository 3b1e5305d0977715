package app.logger.impl

import app.logger.LogEntry
import app.logger.api.LogConverter
import app.logger.storage.StoredLog
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.spec.SecretKeySpec

internal class Rc4GzipEncoder(
    private val key: ByteArray
) : LogConverter {
    // Compresses the log line with gzip, then encrypts the compressed bytes with RC4.
    override fun convert(log: LogEntry): StoredLog {
        val threadLocalCipher = object : ThreadLocal<Cipher>() {
            override fun initialValue(): Cipher =
                with(Cipher.getInstance("RC4")) {
                    init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "RC4"))
                    this
                }
        }
        val byteArrayOutputStream = ByteArrayOutputStream()
        val cipher = threadLocalCipher.get()
        val gzipOutputStream = GZIPOutputStream(CipherOutputStream(byteArrayOutputStream, cipher))
        gzipOutputStream.writer().use {
            it.write("type=")
            it.write(log.type)
            it.write("&content=")
            it.write(log.content)
            it.write("\n")
        }
        return StoredLog(
            byteArrayOutputStream.toByteArray()
        )
    }
}
