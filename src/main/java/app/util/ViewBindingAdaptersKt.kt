/*
 * Data-binding adapters that let layout XML drive view behaviour. Most apply a value straight to
 * the view. Some defer work with post or a global layout listener so they read sizes and positions
 * after layout. The EditText adapters add TextWatchers that switch weight, typeface or size as the
 * text goes between empty and non-empty. setUrlImage builds one Coil configuration shared by all
 * image sources, and uses a custom target when a StatusBarColorListener is bound.
 */
@file:JvmName("ViewBindingAdaptersKt")

package app.util

import android.graphics.Outline
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.BindingAdapter
import app.base.StatusBarColorListener
import app.base.PageLoader
import app.util.ScreenUtils.dpToPxInt
import coil.Coil
import coil.request.ImageRequest
import coil.target.ViewTarget
import coil.transform.BlurTransformation
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import fm.qingting.islands.R
import java.io.File

/**
 * Caps the text at maxLines. After layout, if hasEllipsisText reports cut text, the expand view is
 * shown; clicking it calls resetMaxLine and hides it. Otherwise the expand view is hidden.
 */
@BindingAdapter("bindingAutoElliExpandTv", "bindingAutoElliMaxLines", "bindingAutoElliTragger")
fun TextView.setAutoEllipsisText(
    bindingExpandTv: TextView,
    maxLines: Int,
    tragger: Any?,
) {
    this.maxLines = maxLines
    // post defers the ellipsis check until the text has been laid out, because ellipsizing depends
    // on the measured lines.
    post {
        if (hasEllipsisText()) {
            bindingExpandTv.visibility = View.VISIBLE
            bindingExpandTv.setOnClickListener {
                resetMaxLine()
                bindingExpandTv.visibility = View.GONE
            }
        } else {
            bindingExpandTv.visibility = View.GONE
        }
    }
}

/**
 * The same factor is applied to both axes, around the view's current pivot.
 */
@BindingAdapter("bindingScale")
fun View.setBindingScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

@BindingAdapter("bindingImeMultiLineMaxLines")
fun EditText.setImeMultiLineMaxLines(multiMaxLines: Int = 100) {
    inputType = InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE
    // Turning off horizontal scrolling lets the multi-line input wrap instead of growing sideways.
    setHorizontallyScrolling(false)
    maxLines = multiMaxLines
}

/**
 * Once the flag is true the view removes itself from its parent. A null or non-ViewGroup parent
 * makes the cast throw, and that is only logged. Removal is permanent, so a later false does
 * nothing.
 */
@BindingAdapter("bindingLoadingLottieDone")
fun View.setLoadingLottieDone(loadingLottieDone: Boolean) {
    if (loadingLottieDone) {
        try {
            (parent as ViewGroup).removeView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@BindingAdapter("bindingOutlineClipOpen")
fun View.setOutlineClipOpen(outlineClipOpen: Boolean = true) {
    clipToOutline = outlineClipOpen
}

@BindingAdapter("bindingOutlineOvalTargetView")
fun View.setOvalOutline(targetView: View) {
    post {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                val targetLeft = targetView.left - view.left
                val targetTop = targetView.top - view.top
                val targetRight = targetView.right - view.left
                val targetBottom = targetView.bottom - view.top

                // A target at or above/left of this view's origin gives a zero or negative edge,
                // so no oval is set and the outline stays empty.
                if (targetLeft > 0 && targetTop > 0 && targetRight > 0 && targetBottom > 0) {
                    outline?.setOval(
                        targetLeft,
                        targetTop,
                        targetRight,
                        targetBottom
                    )
                }
            }
        }
        clipToOutline = true
    }
}

/** Corners and outlines take pixels as Float. */
private fun dpToPx(dpValue: Float): Float = ScreenUtils.dpToPx(dpValue).toFloat()

@BindingAdapter(value = ["bindingOutlineRectTargetView", "bindingOutlineRectRadiusDP"], requireAll = true)
fun View.setRectOutline(targetView: View, radiusDp: Float) {
    targetView.viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            post {
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline?) {
                        val targetLeft = targetView.left - view.left
                        val targetTop = targetView.top - view.top
                        val targetRight = targetView.right - view.left
                        val targetBottom = targetView.bottom - view.top

                        if (targetLeft > 0 && targetTop > 0 && targetRight > 0 && targetBottom > 0) {
                            outline?.setRoundRect(
                                targetLeft,
                                targetTop,
                                targetRight,
                                targetBottom,
                                dpToPx(radiusDp),
                            )
                        }
                    }
                }
                clipToOutline = true
            }
        }
    })
}

@BindingAdapter("bindingSrlListenerTarget")
fun SmartRefreshLayout.setRefreshLoadMoreListener(pageLoader: PageLoader?) {
    // A null loader returns early and leaves any listener already on the layout in place.
    pageLoader ?: return
    // Pull-to-refresh calls refreshPage and pull-up load-more calls loadNextPage.
    this.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            pageLoader.refreshPage()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            pageLoader.loadNextPage()
        }
    })
}

@BindingAdapter(
    value = [
        "bindingSelected",
        "selectedTextSize",
        "unselectedTextSize",
        "selectedAlpha",
        "unselectedAlpha",
        "selectedTextToBold",
        "bindingSelectedAnim",
        "bindingUnselectedAnim"
    ],
    requireAll = false
)
/**
 * Every attribute is optional (requireAll = false), and a null selected makes the whole adapter do
 * nothing. Text size changes only when both sizes are bound. Bold is set when selected equals
 * selectedTextToBold, so binding false makes the unselected item bold. Animation and alpha come
 * from the branch matching the state.
 */
fun View.setSelectedBinding(
    selected: Boolean?,
    selectedTextSize: Float?,
    unselectedTextSize: Float?,
    selectedAlpha: Float?,
    unselectedAlpha: Float?,
    selectedTextToBold: Boolean?,
    bindingSelectedAnim: Animation?,
    bindingUnselectedAnim: Animation?
) {
    selected ?: return

    this.isSelected = selected
    if (this is TextView) {
        if (selectedTextSize != null && unselectedTextSize != null) {
            // The textSize property goes through setTextSize(float), so both values are in sp.
            textSize = if (selected) selectedTextSize else unselectedTextSize
        }
        if (selectedTextToBold != null) {
            setTextBold(selected == selectedTextToBold)
        }
    }
    if (selected) {
        if (bindingSelectedAnim != null) startAnimation(bindingSelectedAnim)
        if (selectedAlpha != null) alpha = selectedAlpha
    } else {
        if (bindingUnselectedAnim != null) startAnimation(bindingUnselectedAnim)
        if (unselectedAlpha != null) alpha = unselectedAlpha
    }
}

@BindingAdapter("bindingLottieState")
fun LottieAnimationView.setState(bindingLottieState: Pair<Boolean, Boolean>?) {
    bindingLottieState ?: return

    val (selected, useAnim) = bindingLottieState
    // A running animation is cancelled first so playback cannot keep moving progress after the new
    // state is set.
    if (this.isAnimating) {
        cancelAnimation()
    }

    // With useAnim, selecting plays the animation while deselecting jumps to frame 0 with no
    // reverse animation. Without it, the view jumps straight to the end (1) or the start (0).
    if(useAnim){
        if (selected) {
            // 由未选择到被选择
            playAnimation()
        } else {
            // 由被选中到未选择
            progress = 0F
        }
    } else {
        if (selected) {
            progress = 1F
        } else {
            progress = 0F
        }
    }

}

@BindingAdapter("bindingContentBoldThanHint")
fun EditText.setTextBoldBinding(boldContent: Boolean = true) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, s: Int, c: Int, a: Int) {
        }

        override fun onTextChanged(text: CharSequence?, s: Int, b: Int, c: Int) {
        }

        override fun afterTextChanged(text: Editable?) {
            if (text.isNullOrEmpty()) {
                setTextBold(!boldContent)
            } else {
                setTextBold(boldContent)
            }
        }
    })
}

@BindingAdapter("contentTextFontDin")
fun EditText.setTextFontBindingDin(font: Boolean) {
    applyTypefaceFont(R.font.din)
}

@BindingAdapter("contentTextFontDinB")
fun EditText.setTextFontBindingDinB(font: Boolean) {
    applyTypefaceFont(R.font.din_b)
}

@BindingAdapter("contentTextFontDinExp")
fun EditText.setTextFontBindingDinExp(font: Boolean) {
    applyTypefaceFont(R.font.din_exp)
}

@BindingAdapter("contentTextFontDinExpB")
fun EditText.setTextFontBindingDinExpB(font: Boolean) {
    applyTypefaceFont(R.font.din_exp_b)
}

/**
 * Empty text, where the hint shows, uses Typeface.DEFAULT. Any content loads fontRes through
 * ResourcesCompat.getFont on every such change.
 */
private fun EditText.applyTypefaceFont(fontRes: Int) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, s: Int, c: Int, a: Int) {
        }

        override fun onTextChanged(text: CharSequence?, s: Int, b: Int, c: Int) {
        }

        override fun afterTextChanged(text: Editable?) {
            if (text.isNullOrEmpty()) {
                typeface = Typeface.DEFAULT
            } else {
                typeface = ResourcesCompat.getFont(context, fontRes)
            }
        }
    })
}

/**
 * Both sizes must be bound. Empty text uses hintTextSize and content uses contentTextSize, both
 * passed to setTextSize(float) and so read as sp.
 */
@BindingAdapter(value = ["hintTextSize", "contentTextSize"], requireAll = true)
fun EditText.setTextSizeBinding(hintTextSize: Int, contentTextSize: Int) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, s: Int, c: Int, a: Int) {
        }

        override fun onTextChanged(text: CharSequence?, s: Int, b: Int, c: Int) {
        }

        override fun afterTextChanged(text: Editable?) {
            if (text.isNullOrEmpty()) {
                setTextSize(hintTextSize.toFloat())
            } else {
                setTextSize(contentTextSize.toFloat())
            }
        }
    })
}

@BindingAdapter(
    value = [
        "imgUri",
        "imgCorner",
        "imgCornerTL",
        "imgCornerTR",
        "imgCornerBL",
        "imgCornerBR",
        "imgIsCircleCrop",
        "imgTargetObj",
        "imgBlurRadius",
        "imgSizeDp",
        "imgUseViewSize",
        "imgUseCrossfade"
    ],
    requireAll = false
)
/**
 * Loads imgUri with Coil. A null uri does nothing. A true circle-crop flag picks the circular
 * placeholder, otherwise the rectangular one, and it serves as both placeholder and error image.
 */
fun ImageView.setUrlImage(
    imgUri: Any?,
    imgCorner: Float? = null,
    imgCornerTL: Float? = null,
    imgCornerTR: Float? = null,
    imgCornerBL: Float? = null,
    imgCornerBR: Float? = null,
    imgIsCircleCrop: Boolean? = null,
    imgTargetObj: StatusBarColorListener? = null,
    imgBlurRadius: Float? = null,
    imgSizeDp: Int? = null,
    imgUseViewSize: Boolean? = null,
    imgUseCrossfade: Boolean? = true,
) {
    imgUri ?: return
    val placeHolderRes =
        if(imgIsCircleCrop == true) R.drawable.shape_img_place_holder_circle else R.drawable.shape_img_place_holder_rect

    // Builder config shared by every branch, applied after data and target. Its setImageResource
    // call acts on the ImageView at once, so the placeholder shows before the custom target runs.
    val newReq: ImageRequest.Builder.() -> Unit = {
        imgUseCrossfade?.let {
            crossfade(it)
        }
        placeholder(placeHolderRes)
        if (imgTargetObj != null) {
            setImageResource(placeHolderRes)
        }
        error(placeHolderRes)
        imgSizeDp?.let {
            val px = dpToPxInt(it)
            size(px, px)
        } ?: imgUseViewSize?.let {
            val width = measuredWidth
            val height = measuredHeight
            if (width > 0 && height > 0) {
                size(width, height)
            }
        }

        // 图片效果
        val transList = arrayListOf<Transformation>()
        if (imgBlurRadius != null && imgBlurRadius > 0F) {
            transList.add(BlurTransformation(context, imgBlurRadius))
        }
        imgIsCircleCrop?.takeIf { it }?.apply {
            transList.add(CircleCropTransformation())
        } ?: imgCorner?.let {
            transList.add(RoundedCornersTransformation(dpToPx(it)))
        } ?: run {
            if (imgCornerTL != null || imgCornerTR != null || imgCornerBL != null || imgCornerBR != null) {
                val mTopLeft = imgCornerTL?.run { dpToPx(this) } ?: 0F
                val mTopRight = imgCornerTR?.run { dpToPx(this) } ?: 0F
                val mBottomLeft = imgCornerBL?.run { dpToPx(this) } ?: 0F
                val mBottomRight = imgCornerBR?.run { dpToPx(this) } ?: 0F
                transList.add(RoundedCornersTransformation(mTopLeft, mTopRight, mBottomLeft, mBottomRight))
            }
        }
        transList.takeIf { it.isNotEmpty() }?.let { transformations(it) }
    }

    // With a status bar listener, a custom target shows the result and then sends a palette color
    // taken from its bitmap to onStatusBarColorChanged. On error it falls back to the placeholder.
    if (imgTargetObj != null) {
        val request = ImageRequest.Builder(context)
            .data(imgUri)
            .target(object : ViewTarget<ImageView> {
                override fun onSuccess(result: Drawable) {
                    super.onSuccess(result)
                    view.setImageDrawable(result)
                    // Extract a color from the loaded image and pass it on
                    ImageUtils.extractPaletteColor(result.toBitmap()) {
                        imgTargetObj.onStatusBarColorChanged(it)
                    }
                }

                override val view: ImageView
                    get() = this@setUrlImage

                override fun onError(error: Drawable?) {
                    super.onError(error)
                    view.setImageResource(placeHolderRes)
                }

                override fun onStart(placeholder: Drawable?) {
                    super.onStart(placeholder)
                }
            })
            .apply(newReq)
            .build()
        Coil.imageLoader(context).enqueue(request)
    } else {
        // Without a listener only String, Int (drawable resource id) and File sources are loaded
        // into this view; other types fall through and load nothing.
        when (imgUri) {
            is String -> {
                val request = ImageRequest.Builder(context)
                    .data(imgUri)
                    .target(this)
                    .apply(newReq)
                    .build()
                Coil.imageLoader(context).enqueue(request)
            }
            is Int -> {
                val request = ImageRequest.Builder(context)
                    .data(imgUri)
                    .target(this)
                    .apply(newReq)
                    .build()
                Coil.imageLoader(context).enqueue(request)
            }
            is File -> {
                val request = ImageRequest.Builder(context)
                    .data(imgUri)
                    .target(this)
                    .apply(newReq)
                    .build()
                Coil.imageLoader(context).enqueue(request)
            }
        }
    }
}
