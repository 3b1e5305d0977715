/*
 * Data-binding adapters that let layout XML set TextView compound-drawable tints and images,
 * strike-through and underline flags, bold and italic style, text color, and text together with
 * visibility. Each adapter is a top-level extension function that the binding library calls when
 * its attribute's bound value changes. Each per-side drawable setter first sizes the drawable to
 * its intrinsic bounds with fitDrawableBounds. It then reads the current four compound drawables
 * and replaces only one slot, so the other three sides are kept. The unprefixed drawableTint and
 * drawableTintMode delegate to their android: variants, so both spellings behave the same.
 */
@file:JvmName("TextViewAdaptersKt")

package app.binding.adapters

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.appcompat.content.res.AppCompatResources

/**
 * Goes through TextViewCompat so the tint is applied on older platform versions too; a null tint
 * clears it.
 */
@BindingAdapter("android:drawableTint")
fun TextView.setCompoundDrawableTintListCompat(tint: ColorStateList?) =
    TextViewCompat.setCompoundDrawableTintList(this, tint)

@BindingAdapter("drawableTint")
fun TextView.setCompoundDrawableTintListAlias(tint: ColorStateList?) =
    setCompoundDrawableTintListCompat(tint)

@BindingAdapter("android:drawableTintMode")
fun TextView.setCompoundDrawableTintModeCompat(tintMode: PorterDuff.Mode?) =
    TextViewCompat.setCompoundDrawableTintMode(this, tintMode)

@BindingAdapter("drawableTintMode")
fun TextView.setCompoundDrawableTintModeAlias(tintMode: PorterDuff.Mode?) =
    setCompoundDrawableTintModeCompat(tintMode)


/**
 * Uses the absolute array (left, top, right, bottom), so index 3 is the bottom slot; passing null
 * removes only the bottom drawable.
 */
@BindingAdapter("drawableBottomCompat")
fun TextView.setDrawableBottom(drawable: Drawable?) {
    fitDrawableBounds(drawable)
    var drawables = getCompoundDrawables()
    setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawable)
}

/**
 * Uses the relative array (start, top, end, bottom), so index 2 is the end slot, which follows
 * layout direction rather than a fixed side.
 */
@BindingAdapter("drawableEndCompat")
fun TextView.setDrawableEnd(drawable: Drawable?) {
    fitDrawableBounds(drawable)
    var drawables = TextViewCompat.getCompoundDrawablesRelative(this)
    TextViewCompat.setCompoundDrawablesRelative(
        this,
        drawables[0],
        drawables[1],
        drawable,
        drawables[3]
    )
}

@BindingAdapter("drawableLeftCompat")
fun TextView.setDrawableLeft(drawable: Drawable?) {
    fitDrawableBounds(drawable)
    var drawables = getCompoundDrawables()
    setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3])
}

@BindingAdapter("drawableRightCompat")
fun TextView.setDrawableRight(drawable: Drawable?) {
    fitDrawableBounds(drawable)
    var drawables = getCompoundDrawables()
    setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3])
}

@BindingAdapter("drawableStartCompat")
fun TextView.setDrawableStart(drawable: Drawable?) {
    fitDrawableBounds(drawable)
    var drawables = TextViewCompat.getCompoundDrawablesRelative(this)
    TextViewCompat.setCompoundDrawablesRelative(
        this,
        drawable,
        drawables[1],
        drawables[2],
        drawables[3]
    )
}

@BindingAdapter("drawableTopCompat")
fun TextView.setDrawableTop(drawable: Drawable?) {
    fitDrawableBounds(drawable)
    var drawables = getCompoundDrawables()
    setCompoundDrawables(drawables[0], drawable, drawables[2], drawables[3])
}

/**
 * setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with whatever bounds the
 * drawable already has, so they are set here to the intrinsic size first.
 */
private fun fitDrawableBounds(drawable: Drawable?) {
    if (drawable != null) {
        drawable!!.setBounds(0, 0, drawable!!.intrinsicWidth, drawable!!.intrinsicHeight)
    }
}

/**
 * Changes only the strike-through bit and leaves other paint flags alone. For example, flags
 * holding just UNDERLINE_TEXT_FLAG (0x08) become 0x18 when true and return to 0x08 when false.
 */
@BindingAdapter("strikeThru")
fun TextView.setStrikeThru(strikeThru: Boolean) {
    paintFlags = if (strikeThru)
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

/**
 * A resource id of 0 means no color and leaves the current text color. A null result from the
 * lookup is ignored as well.
 */
@BindingAdapter("textColorRes")
fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    if (colorRes == 0) return
    val colors = AppCompatResources.getColorStateList(context, colorRes)

    colors?.let {
        setTextColor(it)
    }
}

/**
 * Either attribute may be absent (requireAll = false). It then arrives as null, and the current
 * typeface's own bold or italic state is kept. Example: italicStyle true with boldStyle unset on a
 * bold face gives BOLD_ITALIC. When both flags end up false, Typeface.create(old, NORMAL) builds a
 * plain face first, because setTypeface(tf, NORMAL) would otherwise keep an already bold or italic
 * typeface as it is.
 */
@BindingAdapter(value = ["boldStyle", "italicStyle"], requireAll = false)
fun TextView.setTextStyle(nullableBold: Boolean?, nullableItalic: Boolean?) {
    val oldTypeface = typeface
    val bold = nullableBold ?: oldTypeface?.isBold ?: false
    val italic = nullableItalic ?: oldTypeface?.isItalic ?: false
    setTypeface(
        if (bold || italic) oldTypeface else Typeface.create(oldTypeface, Typeface.NORMAL), when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    )
}

@BindingAdapter("underline")
fun TextView.setUnderline(underline: Boolean) {
    paintFlags = if (underline)
        paintFlags or Paint.UNDERLINE_TEXT_FLAG
    else
        paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}

/**
 * A null list is ignored rather than resetting the color, so the previous color stays.
 */
@BindingAdapter("android:textColor")
fun TextView.setTextColorState(colorStateList: ColorStateList?) {
    colorStateList?.let { setTextColor(it) }
}


/**
 * Null or empty text collapses the view with GONE so it takes no layout space; the text is still
 * assigned first.
 */
@BindingAdapter("textOrGone")
fun TextView.setTextOrGone(text: CharSequence?){
    setText(text)
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * Same as textOrGone, but INVISIBLE keeps the view's layout space.
 */
@BindingAdapter("textOrInvisible")
fun TextView.setTextOrInvisible(text: CharSequence?){
    setText(text)
    visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
}
