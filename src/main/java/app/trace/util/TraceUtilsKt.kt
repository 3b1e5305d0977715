/*
 * Shared helpers for JSON building and thread handling.
 */
package app.trace.util

import android.os.Looper
import app.thread.getMainHandler
import app.trace.TraceSdk
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Never overwrites an existing key. Null values are ignored, and so are types other than Boolean,
 * String, Number and JsonElement; for example, a Char adds nothing.
 */
internal fun JsonObject.addPropertyIfAbsent(key: String, value: Any?): Unit = when {
    has(key) -> Unit
    value == null -> Unit
    value is Boolean -> addProperty(key, value)
    value is String -> addProperty(key, value)
    value is Number -> addProperty(key, value)
    value is JsonElement -> add(key, value)
    else -> Unit
}

// Only enforced while debugging is enabled
internal fun checkMainThread() {
    if (!TraceSdk.debugEnabled) {
        return
    }
    // A thread without a looper gets null from myLooper, which never equals the main looper, so it
    // throws too.
    if (Looper.getMainLooper() != Looper.myLooper()) {
        throw IllegalThreadStateException("Non called from main-thread.")
    }
}

/**
 * Handler.post queues the block on the handler's message queue, so it runs later, not inline.
 */
internal fun postToMainThread(block: () -> Unit) {
    getMainHandler().post(block)
}
