/*
 * Bottom-sheet style menu of actions on one comment. The caller sets the two flags and the
 * callbacks before showing; onCreateView reads them once to choose which rows appear. Each row
 * clears its view trace, runs its action and dismisses the dialog.
 */
package app.album

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.widget.SafeDialogFragment
import app.databinding.DialogCommentMoreActionBinding
import app.trace.view.TraceViewHelper
import fm.qingting.base.R

class CommentMoreDialog : SafeDialogFragment() {

    var isShowShareOption: Boolean = false

    var isSelfComment: Boolean = false

    var shareAction: (() -> Unit)? = null

    var deleteAction: (() -> Unit)? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Must run before super.onCreateDialog, which builds the dialog from the current style.
        setStyle(STYLE_NO_FRAME, R.style.QTTheme_Base_DayNight_TransBgBottomSheetDialog)

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogCommentMoreActionBinding.inflate(inflater, container, false)
        // The divider appears and disappears together with the share row.
        if (isShowShareOption) {
            binding.tvShare.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.tvShare.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }

        // A user's own comment offers delete instead of report, never both.
        if (isSelfComment) {
            binding.tvReport.visibility = View.GONE
            binding.tvDelete.visibility = View.VISIBLE
        } else {
            binding.tvReport.visibility = View.VISIBLE
            binding.tvDelete.visibility = View.GONE
        }

        binding.tvShare.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            shareAction?.invoke()
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            deleteAction?.invoke()
            dismiss()
        }
        // Report has no callback; it only shows a toast and closes.
        binding.tvReport.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            Toast.makeText(requireContext(), "举报成功", Toast.LENGTH_SHORT).show()
            dismiss()
        }

        return binding.root
    }
}
