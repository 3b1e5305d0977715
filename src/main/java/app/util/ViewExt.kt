/*
 * Provides view helpers: access to a bottom sheet's behavior, re-parenting a view, an alpha fade
 * that callers chain by passing the previous animator back, and in-place margin edits.
 */
package app.util

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.behiver(): BottomSheetBehavior<FrameLayout> {
	// The cast needs the dialog to exist already. Before onCreateDialog has run, dialog is null
	// and the cast throws.
	return (this.dialog as BottomSheetDialog).behavior
}

/** Adds [view] here after taking it from any parent it still has, so a reused view can move. */
fun ViewGroup.addDetachedView(view: View) {
	(view.parent as? ViewGroup)?.removeView(view)
	addView(view)
}

fun BottomSheetDialogFragment.setHideable(hideable: Boolean) {
	behiver().isHideable = hideable
}

fun View.simpleAlphaAnim(
    targetAlpha: Float,
    lastAnim: ValueAnimator? = null,
    duration: Long = 150L,
    updateVisibility: Boolean = false,
): ValueAnimator? {
    if (lastAnim?.isRunning == true) {
        lastAnim.cancel()
    }
    // If alpha is already at the target, any running fade is still cancelled and null is returned,
    // so callers must handle a null handle.
    if (alpha == targetAlpha) return null
    val animator = ValueAnimator.ofFloat(alpha, targetAlpha).apply {
        this.duration = duration
        interpolator = DecelerateInterpolator()
        addUpdateListener {
            val curAlpha = (it.animatedValue as Float)
            alpha = curAlpha
            if (updateVisibility) {
                // Only an exact 0f hides the view. Fading from 1 to 0 ends GONE, and fading up
                // turns VISIBLE on the first frame above 0.
                visibility = if (curAlpha == 0f) View.GONE else View.VISIBLE
            }
        }
        start()
    }
    // Pass this back as lastAnim on the next call so the new fade cancels this one.
    return animator
}

inline fun View.updateMarginLayoutParams(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    // The cast throws if the view has no layout params yet. Params that are not margin params skip
    // block, but are still reassigned, which requests a new layout.
    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
        (this as? ViewGroup.MarginLayoutParams)?.let(block)
    }
}


inline fun View.updateTopMargin(topMargin: Int) {
    // Setting only topMargin leaves the other margins unchanged, and reassigning layoutParams
    // applies the change.
    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
        (this as? ViewGroup.MarginLayoutParams)?.topMargin = topMargin
    }
}
