/*
 * Writes and reads plain text on the system clipboard. Each call fetches ClipboardManager afresh
 * and does nothing, or returns null, when it is unavailable.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils
{

    fun clearClipboard(context: Context)
    {
        // Clearing replaces the primary clip with an empty text clip.
        copyText(context, "")
    }

    fun copyText(context: Context, text: String)
    {
        var mClipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        mClipboard?.let {
            // The text also serves as the clip's label.
            it.setPrimaryClip(ClipData.newPlainText(text, text))
        }
    }

    fun getClipboardText(context: Context): String?
    {
        var mClipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

        mClipboard?.also {
            val clipData: ClipData = it.primaryClip ?: return null
            if (clipData.itemCount > 0)
            {
                // Only the first item is read, and coerceToText turns non-text items such as URIs
                // into text.
                val text = clipData.getItemAt(0)?.coerceToText(context)
                return text?.toString()
            }
        }

        return null;
    }
}
