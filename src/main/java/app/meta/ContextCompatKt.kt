/*
 * Extension shortcuts that forward to ContextCompat for colors, drawables and directories, plus
 * two dimension readers that turn a missing resource into zero instead of an exception.
 */
package app.meta

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.io.File

@ColorInt
fun Context.getColorCompat(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Context.getColorStateListCompat(@ColorRes id: Int): ColorStateList? {
    return ContextCompat.getColorStateList(this, id)
}

fun Context.getDataDirCompat(): File? {
    return ContextCompat.getDataDir(this)
}

/**
 * Returns 0f when the id has no resource, so callers cannot tell a missing dimen from one defined
 * as zero.
 */
fun Context.getDimension(@DimenRes id: Int): Float {
    return try {
        resources.getDimension(id)
    } catch (e: Resources.NotFoundException) {
        0.0f
    }
}

/**
 * Same missing-resource fallback as getDimension, giving 0 pixels; found values come back already
 * rounded to whole pixels by Resources.
 */
fun Context.getDimensionPixelSize(@DimenRes id: Int): Int {
    return try {
        resources.getDimensionPixelSize(id)
    } catch (e: Resources.NotFoundException) {
        0
    }
}

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

fun Context.getExternalCacheDirsCompat(): Array<File> {
    return ContextCompat.getExternalCacheDirs(this)
}

fun Context.getExternalFilesDirsCompat(type: String): Array<File> {
    return ContextCompat.getExternalFilesDirs(this, type)
}
