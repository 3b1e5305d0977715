/*
 * Extension functions on Context that forward to ContextCompat, so callers make one call on every
 * API level. Dimension lookups fall back to zero instead of throwing, and an activity launch is
 * guarded by a resolve check.
 */
package app.context

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import java.io.File

@ColorInt fun Context.getColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.getColorStateList(@ColorRes id: Int) = ContextCompat.getColorStateList(this, id)

fun Context.getDataDir() = ContextCompat.getDataDir(this)

fun Context.getDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(this, id)

fun Context.getExternalCacheDirs(): Array<File> = ContextCompat.getExternalCacheDirs(this)

fun Context.getExternalFilesDirs(type: String): Array<File> = ContextCompat.getExternalFilesDirs(this, type)

/**
 * Returns 0f instead of throwing when the dimension resource id is not found.
 */
fun Context.getDimension2(@DimenRes id: Int) = try{ resources.getDimension(id)}catch ( e:Resources.NotFoundException){0f}


/**
 * The pixel size comes from Resources, and a missing resource yields 0 instead of a
 * Resources.NotFoundException.
 */
@Px fun Context.getDimensionPixelSize2(@DimenRes id: Int) = try{ resources.getDimensionPixelSize(id)}catch ( e:Resources.NotFoundException){0}


fun <T> Context.getSystemService(serviceClass: Class<T>) = ContextCompat.getSystemService(this, serviceClass)

fun <T> Context.getSystemServiceName(serviceClass: Class<T>) = ContextCompat.getSystemServiceName(this, serviceClass)

/**
 * Safely start item specific activity.
 *
 * @param intent Intent to resolve and start.
 * @param options Additional options for how the Activity should be started.
 * @return `true` if activity was found and started, `false` otherwise.
 */
fun Context.startActivitySafely(intent: Intent, options: Bundle? = null): Boolean {
    // From API 23, MATCH_ALL lets resolution consider every matching activity, not only those in
    // the default category; older releases keep MATCH_DEFAULT_ONLY.
    val flags = when {
        Build.VERSION.SDK_INT >= 23 -> PackageManager.MATCH_ALL
        else -> PackageManager.MATCH_DEFAULT_ONLY
    }

    return when {
        // startActivity runs only when some activity resolves the intent, so a missing target
        // returns false rather than throwing ActivityNotFoundException.
        packageManager.resolveActivity(intent, flags) != null -> {
            startActivity(intent, options)
            true
        }
        else -> false
    }
}
