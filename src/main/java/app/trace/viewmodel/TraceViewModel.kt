/*
 * A base data binding view model that owns a TraceEvent2 created with the exposure flag. Setting
 * exposureStateHelper or traceItem runs its observable block, which passes the new value to the
 * matching setter on traceHelper.
 */
package app.trace.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.exposure.view.ExposureTracker
import app.exposure.view.TraceEvent2
import app.exposure.view.TraceItem
import app.observable.observable

abstract class TraceViewModel(traceExposure: Boolean) : BaseObservable() {
    @Bindable
    val traceHelper = TraceEvent2.create(traceExposure)
    var exposureStateHelper: ExposureTracker? by observable {
        traceHelper.setExposureTracker(it)
    }
    var traceItem: TraceItem? by observable {
        traceHelper.setTraceItem(it)
    }
}
