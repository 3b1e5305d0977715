/*
 * A frameless dialog fragment that shows the update text with a dismiss button and an update
 * button. When isForceUpdate is true, the dismiss button is hidden and back presses and outside
 * touches do not cancel the dialog. In that mode the update button also leaves the dialog open
 * after calling onClickToUpdate. onStart sizes the window to the screen width minus 48 dp on each
 * side.
 */
package app.update

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.databinding.DialogVersionBinding
import app.trace.view.TraceViewHelper
import app.util.ScreenUtils
import app.widget.SafeSupportDialogFragment
import fm.qingting.base.R

class UpdateDialog(
    val content: String = "",
    val onClickToUpdate: () -> Unit = {},
    val isForceUpdate: Boolean = false,
) : SafeSupportDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, process restore), the dialog has lost its
        // text and update action, so it closes; the screen shows a new one where it should.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog so that the dialog it builds uses this
        // theme.
        setStyle(STYLE_NO_FRAME, R.style.QTTheme_Base_DayNight_TransBgDialog)
        return super.onCreateDialog(savedInstanceState).apply {
            if (isForceUpdate) {
                setCanceledOnTouchOutside(false)
                isCancelable = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogVersionBinding.inflate(inflater, container, false)
        if (isForceUpdate) {
            binding.tvLeftBtn.visibility = View.GONE
        }
        binding.tvContent.text = content
        binding.tvLeftBtn.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            dismiss()
        }
        binding.rightButtonText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // In forced mode the dialog stays up after the callback, so the user cannot continue
            // past it without updating.
            if (!isForceUpdate) {
                dismiss()
            }
            onClickToUpdate()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val layoutParams = window.attributes ?: return
        val margin = ScreenUtils.dpToPxInt(48)
        // On a 1080 px screen at density 3, the margin is 144 px and the width is 1080 - 288 = 792
        // px.
        layoutParams.width = (ScreenUtils.getScreenWidth(requireContext()) - 2 * margin).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The attributes are assigned back because editing the object alone does not make the
        // window apply the new size.
        dialog?.window?.attributes = layoutParams
    }
}
