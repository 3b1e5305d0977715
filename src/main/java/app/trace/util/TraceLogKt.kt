/*
 * Debug logging helpers: the inlined message lambda runs only while TraceSdk.debugEnabled is true.
 */
package app.trace.util

import android.util.Log
import app.trace.TraceSdk

internal inline fun logDebug(lazyMessage: () -> String) {
    if (TraceSdk.debugEnabled) {
        Log.d(TraceSdk.TAG, lazyMessage())
    }
}

internal inline fun logVerbose(lazyMessage: () -> String) {
    if (TraceSdk.debugEnabled) {
        Log.v(TraceSdk.TAG, lazyMessage())
    }
}
