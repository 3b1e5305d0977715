/*
 * Exposes one shared Handler that posts work to the main thread's Looper.
 */
package app.thread

import android.os.Handler
import android.os.Looper

private val mainHandler = Handler(Looper.getMainLooper())
fun getMainHandler(): Handler {
    return mainHandler
}
