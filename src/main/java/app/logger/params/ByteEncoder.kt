package app.logger.params

/**
 * Writes bytes as hex digits, two per byte, for the request signature header.
 */
object ByteEncoder {
    private const val LOWER_DIGITS = "0123456789abcdef"
    private const val UPPER_DIGITS = "0123456789ABCDEF"

    fun encode(bytes: ByteArray, lowerCase: Boolean): String {
        val digits = if (lowerCase) LOWER_DIGITS else UPPER_DIGITS
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xff
            sb.append(digits[v ushr 4]).append(digits[v and 0x0f])
        }
        return sb.toString()
    }
}
