package app.page.chain

import app.exposure.view.ExposureTracker

/**
 * A node in the page chain; pageState carries visibility and notifies listeners.
 */
interface PageNode2 {
    val pageState: ObservablePage
    var parent: PageNode?
    val view: ExposureTracker
    fun addVisibilityListener(listener: VisibilityListener)
}
