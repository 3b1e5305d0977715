package app.ui.visibility

import android.view.View
import androidx.databinding.BindingAdapter
import app.lifecycle.view.gone
import app.lifecycle.view.visible

// Switches between visible and invisible; the view keeps its space in the layout.
@BindingAdapter("visibleOrInvisible")
fun View.changeVisible(visible: Boolean) {
    // Assigning false through the visible property leaves the view occupying its layout space.
    this.visible = visible
}

// Switches between visible and gone; a hidden view takes no space in the layout.
@BindingAdapter("visibleOrGone")
fun View.changeVisibleOrGone(visibleOrGone: Boolean) {
    if (visibleOrGone) {
        this.visible = true
    } else {
        this.gone()
    }
}
