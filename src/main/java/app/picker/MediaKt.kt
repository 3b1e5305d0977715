/*
 * Helpers for picked media. One chooses which stored path of a selection to use, and the other
 * loads a String or File into an ImageView with Coil's shared loader, ignoring other types.
 */
package app.picker

import android.widget.ImageView
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

// 裁剪且未压缩时取裁剪图，压缩过时取压缩图，否则取原图
fun LocalMedia.resolveFinalPath(): String {
    return when {
        isCut && !isCompressed -> cutPath
        // This branch is reached only when the item is uncut and uncompressed.
        !isCompressed && (!isCut || !isCompressed) -> path
        else -> compressPath
    }
}

fun ImageView.loadImage(any: Any) {
    when (any) {
        is String -> coil.Coil
                .imageLoader(context)
                .enqueue(coil.request.ImageRequest.Builder(context).data(any).target(this).build())
        is File -> coil.Coil
                .imageLoader(context)
                .enqueue(coil.request.ImageRequest.Builder(context).data(any).target(this).build())
    }
}
