/*
 * Gives a program's image URL, or null if the program or URL is null, or the URL is blank.
 */
package fm.qingting.islands.detail

import androidx.arch.core.util.Function

import fm.qingting.islands.net.bean.ContentProgram

class ImageUrlMapper : Function<ContentProgram?, String?> {
    override fun apply(input: ContentProgram?): String? {
        return input?.image_url?.takeUnless { it.isBlank() }
    }
}
