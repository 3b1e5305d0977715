/*
 * Rotates the last two digits of a nine-character color string to the front, after '#'.
 */
package app.util2

import android.text.TextUtils

object ColorUtil {
    fun convertColor(color:String):String?{
        var convertColor = color
        if(!TextUtils.isEmpty(color)&&color.length==9)
        {
            val i = color.substring(7,9);
            val x = color.substring(1,7)

            // For example, #11223344 becomes #44112233; strings of other lengths pass through
            // unchanged.
            convertColor = String.format("#%s%s",i,x)
        }
        return convertColor
    }
}
