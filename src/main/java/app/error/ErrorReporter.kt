/*
 * Routes caught exceptions through report, which wraps them in AppException, then rethrows them in
 * debug mode or prints them and passes them to the configured reporter. Until configure runs,
 * debug mode is off and nothing is forwarded. Throwables that are not Exceptions are rethrown
 * unchanged.
 */
package app.error

import java.io.PrintWriter
import java.io.StringWriter

private var debugEnabled = false

private var errorReporter: ((Throwable) -> Unit)? = null

fun isDebugMode() = debugEnabled

/**
 * Returns an empty string for a null receiver instead of throwing.
 */
fun Throwable?.stackTraceToString(): String {
    if (this == null) return ""

    val stringWriter = StringWriter()
    val printWriter = PrintWriter( stringWriter )

    this.printStackTrace( printWriter )
    printWriter.flush()

    return stringWriter.toString()
}

fun configure( debugMode: Boolean, reporter: (Throwable) -> Unit ) {
    debugEnabled = debugMode
    errorReporter = reporter
}

/**
 * Catches only Exception. In debug mode, report rethrows it wrapped in AppException; otherwise
 * this returns null.
 */
inline fun <T> runReported(block: () -> T) : T? {
    return try {
        block()
    } catch (ex: Exception) {
        report(ex)
        null
    }
}

fun setDebugMode(value: Boolean) {
    debugEnabled = value
}

// wraps the cause, if necessary.
fun report(cause: Exception) {
    val ex = when (cause) {
        is AppException -> cause
        else -> AppException(cause)
    }

    if (debugEnabled) {
        throw ex
    } else {
        ex.printStackTrace()

        errorReporter?.invoke(ex)
    }
}

fun reportWithMessage(msg: String, cause: Exception) {
    report(
        AppException(msg, cause)
    )
}

fun reportThrowable(cause: Throwable) {
    if (cause is Exception) {
        report(cause)
    } else {
        throw cause
    }
}

fun reportWrappedWithMessage(msg: String, cause: Throwable) {
    if (cause is Exception) {
        reportWithMessage(msg, cause)
    } else {
        throw cause
    }
}
