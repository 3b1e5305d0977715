/*
 * Implements the picture selector's ImageEngine on top of Coil. Every method first passes the path
 * through resolveSource to get either a content URI string or a File, then enqueues a Coil request
 * aimed at the given ImageView. Grid and folder thumbnails are centre-cropped and requested at a
 * fixed size, and full images go through the ImageView.loadImage extension. GIFs use a separately
 * built loader with an animated decoder.
 */
package app.picker

import android.content.Context
import android.os.Build
import android.widget.ImageView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import java.io.File

object PictureImageEngine : ImageEngine {

    /**
     * Content URIs are kept as strings, and any other path is treated as a file on disk.
     */
    fun resolveSource(url: String): Any {
        return if (PictureMimeType.isContent(url)) url else File(url)
    }

    /**
     * Grid cells are requested at 200 px, so Coil can decode a reduced image instead of the full
     * one.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        when (val data = resolveSource(url)) {
            is String -> coil.Coil
                    .imageLoader(imageView.context)
                    .enqueue(coil.request.ImageRequest
                            .Builder(imageView.context)
                            .data(data)
                            .target(imageView)
                            .size(200)
                            .build()
                    )
            is File -> coil.Coil.imageLoader(imageView.context)
                    .enqueue(coil.request.ImageRequest
                            .Builder(imageView.context)
                            .data(data)
                            .target(imageView)
                            .size(200)
                            .build()
                    )
        }
    }

    /**
     * All three loadImage overloads send the resolved source through the same extension, so they
     * load identically.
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
        // A new ImageLoader is built on each call. It uses ImageDecoderDecoder on API 28 (P) and
        // newer, and GifDecoder on older versions.
        val glide = coil.ImageLoader.Builder(context)
        val okGlide = coil.ComponentRegistry.Builder()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            okGlide.add(ImageDecoderDecoder(context))
        } else {
            okGlide.add(GifDecoder())
        }
        // This loader is separate from the shared one returned by Coil.imageLoader.
        val builder = glide.componentRegistry(okGlide.build()).build()
        when (val data = resolveSource(url)) {
            is String -> builder.enqueue(coil.request.ImageRequest.Builder(imageView.context)
                    .data(data)
                    .target(imageView)
                    .build())
            is File -> builder.enqueue(coil.request.ImageRequest.Builder(imageView.context)
                    .data(data)
                    .target(imageView)
                    .build())
        }
    }

    /**
     * Folder covers use the same centre-crop as grid cells but a smaller 180 px request.
     */
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        when (val data = resolveSource(url)) {
            is String -> coil.Coil.imageLoader(imageView.context).enqueue(coil.request.ImageRequest
                    .Builder(imageView.context)
                    .data(data)
                    .target(imageView)
                    .size(180)
                    .build())
            is File -> coil.Coil.imageLoader(imageView.context).enqueue(coil.request.ImageRequest
                    .Builder(imageView.context)
                    .data(data)
                    .target(imageView)
                    .size(180)
                    .build())
        }
    }

}
