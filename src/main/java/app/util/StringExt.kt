/*
 * Tests whether a string has any, or only, characters in fixed code ranges. An empty string counts
 * as all.
 */
package app.util

import java.util.regex.Pattern

fun String.haveZhChar(): Boolean {
    val pattern = Pattern.compile("[\u4e00-\u9fa5]")
    return pattern.matcher(this).find()
}


fun String.isAllZhChar(): Boolean {
    (0 until length).forEach {
        if (this[it].toInt() !in (0x4E00..0x9FA4)) return false
    }
    return true
}
