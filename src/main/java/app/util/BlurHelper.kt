/*
 * Blurs a bitmap with a RenderScript intrinsic. It shrinks the image, blurs from an input
 * allocation into an output allocation and copies the result into a new bitmap, which is returned
 * at the reduced size.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class BlurHelper
{
    private val scale = 0.4f;

    fun blur(context: Context?, image: Bitmap, blurRadius: Float): Bitmap?
    {
        // E.g. a 1000x500 image becomes 400x200. The blur runs on this smaller bitmap and the
        // output keeps that size.
        val width = Math.round(image.width * scale)
        val height = Math.round(image.height * scale)

        val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
        val outputBitmap = Bitmap.createBitmap(inputBitmap)

        val rs = RenderScript.create(context)
        val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
        // ScriptIntrinsicBlur accepts only radii above 0 and up to 25; other values throw.
        theIntrinsic.setRadius(blurRadius)
        theIntrinsic.setInput(tmpIn)
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)

        return outputBitmap
    }
}
