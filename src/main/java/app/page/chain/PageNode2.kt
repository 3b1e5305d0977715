/*
 * Defines a page tree node with a parent link, visibility state, listeners and exposure tracking.
 */
package app.page.chain

import app.exposure.view.ExposureTracker

interface PageNode2 {
    val pageState: ObservablePage
    val pageParent: PageNode?
    fun setParent(parent: PageNode?)
    val exposureTracker: ExposureTracker
    fun addVisibilityListener(listener: VisibilityListener)
}
