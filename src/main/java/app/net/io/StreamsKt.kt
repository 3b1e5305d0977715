/*
 * Reads an entire InputStream into a ByteArray through an Okio Buffer.
 */
package app.net.io

import java.io.InputStream
import okio.Buffer
import okio.source

fun InputStream.readBytesWithOkio(): ByteArray {
    return Buffer().use {
        it.writeAll(source())
        it.readByteArray()
    }
}
