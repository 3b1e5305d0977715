/*
 * Returns an anonymous TraceViewModel with no members of its own; exposure tracing is on by
 * default.
 */
package app.trace.viewmodel

fun createTraceViewModel(traceExposure: Boolean = true): TraceViewModel {
    return object:TraceViewModel(traceExposure) {

    }
}
