/*
 * Keeps a view's pivot at fixed fractions of its size, centered by default; added as the view's
 * layout change listener, it recomputes the pivot after every layout.
 */
package app.binding.adapters

import android.view.View

class PivotLayoutChangeListener(private val view: View) : View.OnLayoutChangeListener {

    private var pivotXFraction: Float = 0.5f
    private var pivotYFraction: Float = 0.5f

    fun getPivotXFraction(): Float {
        return pivotXFraction
    }

    fun getPivotYFraction(): Float {
        return pivotYFraction
    }

    fun getView(): View {
        return view
    }

    fun updatePivot() {
        // A measured width of 200 with fraction 0.5 puts pivotX at 100.
        view.pivotX = view.measuredWidth * pivotXFraction
        view.pivotY = view.measuredHeight * pivotYFraction
    }

    /**
     * A new fraction takes effect on the next layout or an explicit updatePivot call.
     */
    fun setPivotXFraction(fraction: Float) {
        pivotXFraction = fraction
    }

    fun setPivotYFraction(fraction: Float) {
        pivotYFraction = fraction
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        updatePivot()
    }
}
