/*
 * Provides Context helpers: casts to the activity types that own a fragment manager or lifecycle,
 * a LayoutInflater shortcut, and an asynchronous Coil image load that passes the decoded image to
 * ImageUtils to extract a palette color.
 */
package app.util

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.base.BaseActivity
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * Both casts return null instead of throwing when the context is not that activity type, for
 * example an application context.
 */
fun Context.actFragmentManager(): FragmentManager? = (this as? FragmentActivity)?.supportFragmentManager

fun Context.baseActivityLifecycleOwner(): LifecycleOwner? = (this as? BaseActivity)

fun Context.layoutInflater(): LayoutInflater {
    return LayoutInflater.from(this)
}


/**
 * 加载图片主颜色
 * tips：加载原理为使用Coil将图片缓存
 */
fun Context.loadImgGetMainColor(imgUri:String, block:(color:Int) -> Unit) {
    val request = ImageRequest.Builder(this)
            .data(imgUri)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {

                }

                override fun onError(error: Drawable?) {

                }

                override fun onSuccess(result: Drawable) {
                    // The callback is reached only from here; on a load error or a cancelled
                    // request, block is never called.
                    ImageUtils.extractPaletteColor(result.toBitmap(),block)
                }
            })
            .build()
    Coil.imageLoader(this).enqueue(request)
}
