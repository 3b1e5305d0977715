/*
 * Represents a page node that records its own visibility and broadcasts each change to registered
 * VisibilityListener objects. It serves as its own page state and supplies one ExposureTracker
 * whose showing flag follows those changes.
 */
package app.page.chain

import android.util.Log
import app.annotation.ListenerSet
import app.exposure.view.ExposureTracker
import app.trace.TraceSdk

open class ObservablePage : ListenerSet<VisibilityListener>(), PageNode2 {
    override var pageParent: PageNode? = null

    override fun setParent(parent: PageNode?) {
        pageParent = parent
    }

    private var visible = false

    /**
     * Every registered listener is notified on each call, even when the value did not change.
     */
    fun setVisible(b: Boolean) {
        if (TraceSdk.debugEnabled) {
            Log.d("QtTrace", "This $this show $b")
        }
        this.visible = b
        forEachListener {
            it.onVisibilityChanged(b)
        }
    }

    override fun addVisibilityListener(listener: VisibilityListener) {
        super.add(listener)
    }


    override val pageState: ObservablePage
        get() = this

    private var _view: ExposureTracker? = null
    override val exposureTracker: ExposureTracker
        get() {
            _view?.let {
                return it
            }
            // The tracker is created once and cached. It starts with the current visibility, and
            // one listener keeps it in step afterwards.
            val view = ExposureTracker()
            view.pageShowing = visible

            addVisibilityListener(
                listener = visibilityListenerOf { show -> view.pageShowing = show }
            )
            this._view = view
            return view
        }
}
