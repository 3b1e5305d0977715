package app.picker

import android.content.Context
import android.os.Build
import android.widget.ImageView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import e.o.h_2
import e.o.i_2
import java.io.File

/**
 * Image loader passed to the picture selector; grid and folder thumbnails are center-cropped to
 * 200 and 180 respectively.
 */
object PictureImageEngine : ImageEngine {

    /**
     * Content URIs stay as strings; anything else is treated as a file path, so the loaders below
     * only ever see a String or a File.
     */
    fun resolveSource(url: String): Any {
        return if (PictureMimeType.isContent(url)) url else File(url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        when (val data = resolveSource(url)) {
            is String -> e.a_2
                    .d(imageView.context)
                    .c(e.v.i_2
                            .a_2(imageView.context)
                            .i(data)
                            .a0(imageView)
                            .W(200)
                            .e()
                    )
            is File -> e.a_2.d(imageView.context)
                    .c(e.v.i_2
                            .a_2(imageView.context)
                            .i(data)
                            .a0(imageView)
                            .W(200)
                            .e()
                    )
        }
    }

    /**
     * All three overloads load the image the same way; the long-image view and callback are never
     * used.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.loadImage(resolveSource(url))
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
        imageView.loadImage(resolveSource(url))
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?) {
        imageView.loadImage(resolveSource(url))
    }

    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        val glide = e.g_2.a_2(context)
        val okGlide = e.b_2.a_2()
        // The decoder picked depends on the SDK level, with Android P as the cut-off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            okGlide.a(i_2(context))
        } else {
            okGlide.a(h_2())
        }
        val builder = glide.n(okGlide.g()).i()
        when (val data = resolveSource(url)) {
            is String -> builder.c(e.v.i_2.a_2(imageView.context)
                    .i(data)
                    .a0(imageView)
                    .e())
            is File -> builder.c(e.v.i_2.a_2(imageView.context)
                    .i(data)
                    .a0(imageView)
                    .e())
        }
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        when (val data = resolveSource(url)) {
            is String -> e.a_2.d(imageView.context).c(e.v.i_2
                    .a_2(imageView.context)
                    .i(data)
                    .a0(imageView)
                    .W(180)
                    .e())
            is File -> e.a_2.d(imageView.context).c(e.v.i_2
                    .a_2(imageView.context)
                    .i(data)
                    .a0(imageView)
                    .W(180)
                    .e())
        }
    }

}
