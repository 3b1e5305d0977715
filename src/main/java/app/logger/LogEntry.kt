/*
 * One event ready for conversion: its type and its serialized JSON content.
 */
package app.logger

data class LogEntry(val type: String, val content: String) {

    override fun toString(): String = "Log(type=$type, content=$content)"
}
