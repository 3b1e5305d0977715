/*
 * Exposes TraceEvent2.clear as a JVM static method, so Java callers need no INSTANCE.
 */
package app.trace.view

import android.view.View
import app.exposure.view.TraceEvent2
import kotlin.jvm.JvmStatic

object TraceViewHelper {
    @JvmStatic
    fun clearTrace(view: View) {
        TraceEvent2.clear(view)
    }
}
