/*
 * Shows a frameless dialog that cannot be cancelled and has two buttons, each of which dismisses
 * it and then runs its callback. The text contains two clickable keyword spans that open web
 * pages. onStart sizes the window to the screen width minus fixed margins.
 */
package app.player.settings

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogSplashBinding
import app.trace.view.TraceViewHelper
import app.util.ScreenUtils
import app.widget.SafeSupportDialogFragment
import fm.qingting.base.R

class AgreementDialog(val onClickLeft: () -> Unit = {}, val onClickRight: () -> Unit = {}) : SafeSupportDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, process restore), the dialog has lost its
        // button actions, so it closes; the splash screen made again shows a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called before super so that the dialog is built with this style.
        setStyle(STYLE_NO_FRAME, R.style.QTTheme_Base_DayNight_TransBgDialog)
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            isCancelable = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSplashBinding.inflate(inflater, container, false)
        binding.tvDialogContent.apply {
            val originText = this.text
            // A transparent highlight stops a coloured box from flashing over a span when it is
            // tapped.
            highlightColor = 0
            // Without this movement method, the ClickableSpans would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            val spanString = SpannableString(originText)

            // each span also covers the character before and after the keyword
            val startUserAgreement = originText.indexOf("用户协议") - 1
            val endUserAgreement = startUserAgreement + "用户协议".length
            // Example: keyword at index 10 with length 4 gives start 9 and end 13. The span then
            // runs from 9 to 15 exclusive, which is characters 9 through 14.
            spanString.setSpan(UserAgreementSpan(originText, this@AgreementDialog), startUserAgreement, endUserAgreement + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val startPrivacyPolicy = originText.indexOf("隐私政策") - 1
            val endPrivacyPolicy = startPrivacyPolicy + "隐私政策".length
            spanString.setSpan(
                PrivacyPolicySpan(originText, this@AgreementDialog),
                startPrivacyPolicy,
                endPrivacyPolicy + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spanString
        }

        binding.leftButton.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Dismissing before the callback means the callback runs with the dialog already
            // closing, so it can show another screen or dialog.
            dismiss()
            onClickLeft.invoke()
        }

        binding.rightButton.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            dismiss()
            onClickRight.invoke()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.let { params ->
            // screen width minus a 48dp margin on each side
            val margin = ScreenUtils.dpToPxInt(48)
            // Example: a screen 1080px wide at density 3 gives a 144px margin and a width of 1080
            // - 288 = 792px.
            params.width = (ScreenUtils.getScreenWidth(requireContext()) - 2 * margin).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The attributes are assigned back so that the window applies the changed width and
            // height.
            dialog?.window?.attributes = params
        }
    }
}
