package app.page.chain

import android.util.Log
import app.trace.TraceSdk

/**
 * Page that can change current local page.
 *
 * - [currentPage]: Contains inner pages.
 */
open class Page(val className: String) : ObservablePage(), PageNode {
    /**
     * Current local page.
     */
    override var currentPage: PageNode2? = null
        set(currentPage) {
            // A page that contains itself would recurse forever when its chain is walked.
            require(currentPage !== this) { "Setting currentPage to itself causes StackOverFlowError." }
            if (TraceSdk.debugEnabled) {
                Log.d("QtTrace", "$this current set to $currentPage")
            }
            field = currentPage
            // The parent link is set after the field so the child sees the assignment already
            // made.
            currentPage?.setParent(this)
            // Notified on every assignment, including null and the same page again.
            PageManager.onContainerChanged(this)
        }

    override val pageState: Page
        get() = this

    override fun equals(other: Any?): Boolean {
        // Pages are equal when they share the same state object, whatever their concrete class.
        return other is PageNode && pageState === other.pageState
    }

    // Identity-based, consistent with equals comparing page states by reference.
    override fun hashCode(): Int {
        return System.identityHashCode(pageState)
    }

    override fun toString(): String {
        return javaClass.simpleName + ": {className = " + className + "}"
    }
    
}
