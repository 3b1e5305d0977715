/*
 * Holds the click and exposure trace switches, both on by default. A change to either switch is
 * reported to the listener by the option's name.
 */
package app.exposure.view

import app.observable.observableWithDefault

internal class TraceSwitches {

    var listener: TraceListener? = null

    var enableClickTrace by observableWithDefault(true) { listener?.onOptionChanged("enableClickTrace") }

    var enableExposureTrace by observableWithDefault(true) { listener?.onOptionChanged("enableExposureTrace") }

    interface TraceListener {

        fun onOptionChanged(optionName: String)
    }
}
