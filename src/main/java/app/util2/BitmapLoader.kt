/*
 * Loads a remote image into a Bitmap through Glide and returns it as an RxJava Single, with an
 * optional target size and transformations.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import app.rx.schedulers.subscribeOnIO
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import io.reactivex.Single

object BitmapLoader {


    @JvmStatic
    fun loadBitmap(context: Context, url: String, vararg transformations: Transformation<Bitmap>): Single<Bitmap> {
        // Int.MIN_VALUE is Glide's original-size value, so the bitmap keeps its source dimensions.
        return loadBitmapSized(context, url, Int.MIN_VALUE, Int.MIN_VALUE, *transformations)
    }


    @JvmStatic
    fun loadBitmapSized(
        context: Context,
        url: String,
        width: Int,
        height: Int,
        vararg transformations: Transformation<Bitmap>
    ): Single<Bitmap> {
        if (TextUtils.isEmpty(url)) {
            return Single.error(IllegalArgumentException("url must not be null"))
        }
        return Single.fromCallable<Bitmap> {
            val request = Glide.with(context).asBitmap().load(url)
            val target = request.transform(*transformations).submit(width, height)

            // get blocks until Glide finishes and throws if the load fails, which the Single
            // reports as an error; each subscription starts a new load.
            target.get()
        }.subscribeOnIO()
    }
}
