/*
 * A data binding adapter that links a TraceEvent2 to a view. With requireAll false, a layout may
 * set any subset of the three attributes, and unset ones arrive as null. A null helper unbinds the
 * view, and null flags leave the helper's current switches unchanged.
 */
@file:JvmName("TraceBinderKt")

package app.trace.viewmodel

import android.view.View
import androidx.databinding.BindingAdapter
import app.exposure.view.TraceEvent2

@BindingAdapter(
    value = ["traceHelper", "traceClick", "traceExposure"], requireAll = false
)
fun bindTrace(
    view: View,
    traceHelper: TraceEvent2?,
    traceClick: Boolean? = null,
    traceExposure: Boolean? = null
) {
    if (traceHelper == null) {
        TraceEvent2.unbind(view)
    } else {
        // The switches are changed before bind is called, so they are already set when bind runs.
        val switches = traceHelper.switches()
        if (traceClick != null) {
            switches.enableClickTrace = traceClick
        }
        if (traceExposure != null) {
            switches.enableExposureTrace = traceExposure
        }
        traceHelper.bind(view)
    }
}
