package app.view

import android.view.View

/**
 * Remove click listener and long click listener.
 */
fun View.clearClicks() {
    setOnClickListener(null)
    setOnLongClickListener(null)
}

/**
 * Perform an extension on View class to obtain if the view is visible.
 */
fun View.visible(): Boolean {
    // False for both INVISIBLE and GONE.
    return visibility == View.VISIBLE
}

/**
 * Perform an extension on View class to make it gone.
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Perform an extension on View class to set click listener.
 */
fun View.onClick(block: (View) -> Unit) {
    // Each call replaces any listener set earlier; only one click listener is kept per view.
    setOnClickListener(ClickListener(block))
}

/**
 * Perform an extension on View class to set long click listener.
 */
fun View.onLongClick(block: (View) -> Boolean) {
    setOnLongClickListener(LongClickListener(block))
}

/**
 * Perform an extension on View class to make it visible or invisible.
 */
fun View.visible(visible: Boolean) {
    // Uses INVISIBLE rather than GONE, so a hidden view keeps its layout space.
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
