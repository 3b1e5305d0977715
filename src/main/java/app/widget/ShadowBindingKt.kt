/*
 * Data-binding adapter for QTShadowView. It sets the shadow color and can replace its alpha with
 * shadowAlpha (0–1) scaled to 0–255.
 */
package app.widget

import android.graphics.Color
import androidx.databinding.BindingAdapter
import fm.qingting.base.view.QTShadowView
import kotlin.math.roundToInt

@BindingAdapter(
    value = [
        "shadowColorBinding",
        "shadowAlphaBinding"
    ], requireAll = false
)
fun QTShadowView.setShadowColorBinding(shadowColor: Int?, shadowAlpha: Float? = null) {
    // requireAll is false, so only an alpha may be bound; without a color nothing is set.
    if (shadowColor == null) return
    // An alpha of 1 or none keeps the color as given, including its own alpha. Otherwise the
    // original alpha byte is discarded, so 0.5 gives 128 (127.5 rounded).
    val resolvedDrawableColor = if (shadowAlpha != null && shadowAlpha != 1f) {
        val red = shadowColor shr 16 and 0xFF
        val green = shadowColor shr 8 and 0xFF
        val blue = shadowColor shr 0 and 0xFF
        Color.argb(
            (shadowAlpha * 255).roundToInt(),
            red, green, blue
        )
    } else {
        shadowColor
    }
    setShadowColor(
        resolvedDrawableColor
    )
}
