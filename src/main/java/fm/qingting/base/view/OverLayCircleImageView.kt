/*
 * Horizontal LinearLayout that shows up to three images from URLs as overlapping square children,
 * each loaded asynchronously through Coil's shared image loader. Each setImageUrls call removes
 * every existing child and rebuilds them, so a null or empty list leaves the view empty.
 */
package fm.qingting.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import fm.qingting.base.R
import fm.qingting.base.view.ImageLoadingView

class OverLayCircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val maxCount = 3

    private val overlapOffset: Float = context.resources.getDimension(R.dimen.D5)

    init {
        orientation = HORIZONTAL
    }

    fun setImageUrls(imageUrls: List<String>?) {
        removeAllViews()
        if (imageUrls.isNullOrEmpty()) return
        // The list is capped at maxCount, so five URLs render only the first three.
        for (i in 0 until minOf(imageUrls.size, maxCount)) {
            val imageView = ImageLoadingView(context, i != 0)
            // Children are square, sized from this view's own layout height, so layoutParams must
            // already be set before calling.
            val params = LayoutParams(layoutParams.height, layoutParams.height)
            // Each child after the first overlaps its left neighbour by the D5 dimension.
            params.leftMargin = if (i == 0) 0 else  -overlapOffset.toInt()

            addView(imageView, params)
            // Load the image at imageUrls[i] into the view just added
            val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
            imageLoader.enqueue(ImageRequest.Builder(imageView.context).data(imageUrls[i]).target(imageView).build())
        }
    }
}
