/*
 * Makes a link span that opens a web page in the in-app browser when tapped. It draws in the main
 * yellow colour without an underline. It takes its context from the dialog, so it only works while
 * the dialog is attached.
 */
package app.player.settings

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import fm.qingting.islands.R
import fm.qingting.islands.web.WebActivity
import app.core.AppUrls

class UserAgreementSpan(private val sequence: CharSequence, private val dialog: AgreementDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebActivity.start(dialog.requireContext(), AppUrls.publicUrl("https://public.app.example/user-common/agreement.html"))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(dialog.requireContext(), R.color.mainYellow)
        ds.isUnderlineText = false
    }
}
