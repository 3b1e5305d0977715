package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import app.rx.schedulers.subscribeOnIO
import f.b.a.b_2
import f.b.a.q.n_2
import i.a.k0

object BitmapLoader {


    @JvmStatic
    fun loadBitmap(context: Context, url: String, vararg transformations: n_2<Bitmap>): k0<Bitmap> {
        // Int.MIN_VALUE for both sides is passed through as the size, so the sized overload serves
        // both calls.
        return loadBitmapSized(context, url, Int.MIN_VALUE, Int.MIN_VALUE, *transformations)
    }


    @JvmStatic
    fun loadBitmapSized(
        context: Context,
        url: String,
        width: Int,
        height: Int,
        vararg transformations: n_2<Bitmap>
    ): k0<Bitmap> {
        // An empty url fails the returned single at once and never starts a load.
        if (TextUtils.isEmpty(url)) {
            return k0.Y(IllegalArgumentException("url must not be null"))
        }
        return k0.i0<Bitmap> {
            val request = b_2.D(context).v().r(url)
            val target = request.X0(*transformations).I1(width, height)

            // The call blocks until the bitmap is ready, which is why the work is moved to the IO
            // scheduler.
            target.get()
        }.subscribeOnIO()
    }
}
