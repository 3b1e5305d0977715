package app.page.chain

import app.exposure.view.ViewExposureHelper

/**
 * Creates a [ViewExposureHelper] for this page's view and configures it with [apply].
 */
inline fun LogPage.genViewExposureHelper(apply: ViewExposureHelper.() -> Unit): ViewExposureHelper {
    // The exposure helper is configured before it is returned.
    return ViewExposureHelper(exposureTracker).also(apply)
}
