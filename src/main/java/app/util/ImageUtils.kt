/*
 * Bitmap helpers held in a companion object. They turn drawable resources into bitmaps, pick a
 * dominant color from a bitmap with Palette, and save a bitmap as a JPEG in the shared Pictures
 * folder. The color and save helpers report through callbacks rather than return values.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class ImageUtils
{

    companion object
    {

        // A BitmapDrawable returns its own bitmap and ignores width and height. A vector drawable
        // is drawn into a new ARGB_8888 bitmap of the requested size, which defaults to its
        // intrinsic size. Any other type, including a missing resource that yields null, throws
        // IllegalArgumentException.
        fun drawableToBitmap(context: Context, @DrawableRes drawableId: Int, width: Int? = null, height: Int? = null): Bitmap
        {
            val drawable = ContextCompat.getDrawable(context, drawableId)
            val bitmap = when(drawable)
            {
                is BitmapDrawable -> drawable.bitmap
                is VectorDrawable, is VectorDrawableCompat ->
                {
                    val bitmap =  Bitmap.createBitmap(width ?: drawable.intrinsicWidth, height ?: drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // The bounds match the canvas, so the vector is scaled to fill the requested
                    // size.
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    bitmap
                }
                else -> throw IllegalArgumentException("unsupported drawable type")
            }
            return bitmap
        }

        // When mGetColor is non-null, each path calls it once. It gets the dominant swatch's RGB
        // on success and the fixed fallback color on a null bitmap, a null palette, no swatch or
        // an exception. A null bitmap is answered at once. Otherwise the answer arrives later,
        // because generate with a listener runs asynchronously.
        fun extractPaletteColor(resource: Bitmap?, mGetColor: ((color: Int) -> Unit)?)
        {
            val paramColor: Int = Color.parseColor("#444E5A") // default color color
            if (resource == null)
            {
                mGetColor?.invoke(paramColor)
                return
            }
            // Palette reads a mutable ARGB_4444 copy, so the caller's bitmap is not passed in.
            Palette.from(resource.copy(Bitmap.Config.ARGB_4444, true))
                .generate(object : Palette.PaletteAsyncListener
                {
                    override fun onGenerated(p: Palette?)
                    {
                        try
                        {
                            if (p == null)
                            {
                                mGetColor?.invoke(paramColor)
                                return
                            }
                            var swatch: Palette.Swatch? = p.dominantSwatch
                            if (swatch != null)
                            {
                                mGetColor?.invoke(swatch.rgb)
                            }
                            else
                            {
                                mGetColor?.invoke(paramColor)
                            }
                        }
                        catch (ex: Exception)
                        {
                            mGetColor?.invoke(paramColor)
                        }
                    }
                });
        }

        // The file is named after the current time in milliseconds. From Android Q it inserts a
        // MediaStore image row under Pictures and writes through its URI. Earlier versions write a
        // file straight into the public Pictures directory.
        fun saveBitmap(context: Context, bitmap: Bitmap, onSuccess: () -> Unit)
        {
            val filename = "${System.currentTimeMillis()}.jpg"

            var imageOutStream: OutputStream? = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                context.contentResolver?.also { resolver ->
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }

                    val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    // A failed insert leaves the stream null, so nothing is written and onSuccess
                    // is not called.
                    imageOutStream = imageUri?.let { resolver.openOutputStream(it) }
                }
            }
            else
            {
                val imagesDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val image = File(imagesDir, filename)
                imageOutStream = FileOutputStream(image)
            }

            // use closes the stream even if compress throws. onSuccess runs after compress
            // returns, at JPEG quality 100.
            imageOutStream?.use()
            {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                onSuccess();
            }
        }
    }
}
