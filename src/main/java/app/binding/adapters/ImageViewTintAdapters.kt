/*
 * Binds ImageView tint and tint mode through ImageViewCompat and maps srcCompat to
 * setImageDrawable; the unprefixed tint and tintMode attributes call the android: versions, so
 * both spellings behave the same.
 */
@file:BindingMethods(BindingMethod(type = ImageView::class, attribute = "srcCompat", method = "setImageDrawable"))

package app.binding.adapters

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

@BindingAdapter("android:tint")
fun ImageView.setImageTintListCompat(tint: ColorStateList?) {
    // ImageViewCompat also applies the tint on platform versions where ImageView lacks its own
    // tint setter.
    ImageViewCompat.setImageTintList(this, tint)
}

@BindingAdapter("tint")
fun ImageView.setImageTintListCompat2(tint: ColorStateList?) {
    setImageTintListCompat(tint)
}

@BindingAdapter("android:tintMode")
fun ImageView.setImageTintModeCompat(mode: PorterDuff.Mode?) {
    ImageViewCompat.setImageTintMode(this, mode)
}

@BindingAdapter("tintMode")
fun ImageView.setImageTintModeCompat2(mode: PorterDuff.Mode?) {
    setImageTintModeCompat(mode)
}
