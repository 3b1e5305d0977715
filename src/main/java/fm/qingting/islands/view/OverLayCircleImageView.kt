/*
 * A horizontal LinearLayout that shows up to ten circular images from URLs, each overlapping the
 * one before it by a dimension resource.
 */
package fm.qingting.islands.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import app.player.settings.CropCircleImageView
import app.util.setUrlImage

import fm.qingting.islands.R

class OverLayCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val maxDisplayCount = 10 // 最大显示数量
    private var overlapOffset =
        context.resources.getDimension(R.dimen.overLayCircleImageViewOverLaySize) // 头像之间的重叠偏移


    init {
        orientation = HORIZONTAL
    }
    fun setImageUrls(urls: List<String>?) {
        // Each call replaces the previous images, and a null or empty list leaves the layout
        // empty.
        removeAllViews()
        if (urls.isNullOrEmpty()) return
        // With 15 URLs, only the first 10 are shown.
        val count = Math.min(urls.size, maxDisplayCount)

        for (i in 0 until count) {
            // The flag passed to CropCircleImageView is true for every image except the first.
            val imageView =
                CropCircleImageView(context, i != 0)
            val layoutParams = layoutParams
            val imgLp: LayoutParams =
                LayoutParams(layoutParams.height, layoutParams.height)
            // getDimension gives pixels as a float. The negative margin pulls each later image
            // left over its neighbour, and toInt truncates any fraction.
            val margin = if (i == 0) 0 else -overlapOffset
            imgLp.leftMargin = margin.toInt()
            addView(imageView, imgLp)
            //load
            imageView.setUrlImage(urls[i], imgUseCrossfade = false)
        }
    }
}
