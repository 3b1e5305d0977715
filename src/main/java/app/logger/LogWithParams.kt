package app.logger

import f.d.d.o_2

/**
 * This pairs an event with its unserialized content, which is kept while the entry waits for a
 * device id.
 */
data class LogWithParams(val type: String, val content: o_2) {

    /**
     * This label differs from the class name.
     */
    override fun toString(): String = "LogWithoutCommonParams(type=$type, content=$content)"
}
