package app.picker

import android.widget.ImageView
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

// 裁剪且未压缩时取裁剪图，压缩过时取压缩图，否则取原图
fun LocalMedia.resolveFinalPath(): String {
    // Order matters: the first branch is checked first, so a cut image that was not compressed
    // returns cutPath.
    return when {
        isCut && !isCompressed -> cutPath
        // Reached only when not compressed and not cut, so it returns the original path; every
        // compressed image falls through to compressPath.
        !isCompressed && (!isCut || !isCompressed) -> path
        else -> compressPath
    }
}

/**
 * Only String and File are loaded; any other type is silently ignored.
 */
fun ImageView.loadImage(any: Any) {
    when (any) {
        is String -> e.a_2
                .d(context)
                .c(e.v.i_2.a_2(context).i(any).a0(this).e())
        is File -> e.a_2
                .d(context)
                .c(e.v.i_2.a_2(context).i(any).a0(this).e())
    }
}
