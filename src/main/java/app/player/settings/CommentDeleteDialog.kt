package app.player.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.databinding.DialogCommonBinding
import app.trace.view.TraceViewHelper
import app.util.ScreenUtils
import app.widget.SafeSupportDialogFragment
import fm.qingting.base.R

/**
 * A two-button confirm dialog. Title, content and the left button are hidden when their text is
 * null or blank, while the right button is always shown. Each click callback receives the dialog;
 * if the callback is set, it has to dismiss the dialog itself.
 */
class CommentDeleteDialog(
    var title: String? = null,
    var content: String? = null,
    var leftBtnTxt: String? = "取消",
    var rightBtnTxt: String = "确定",
    var leftBtnClick: ((dialog: CommentDeleteDialog) -> Unit)? = null,
    var rightBtnClick: ((dialog: CommentDeleteDialog) -> Unit)? = null
) : SafeSupportDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_FRAME, R.style.QTTheme_Base_DayNight_TransBgDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    lateinit var binding: DialogCommonBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonBinding.inflate(inflater, container, false)

        title?.takeIf { it.isNotBlank() }?.let {
            binding.tvDialogTitle.text = it
        } ?: run {
            binding.tvDialogTitle.visibility = View.GONE
        }

        content?.takeIf { it.isNotBlank() }?.let {
            binding.tvDialogContent.text = it
        } ?: run {
            binding.tvDialogContent.visibility = View.GONE
        }

        leftBtnTxt?.takeIf { it.isNotBlank() }?.let {
            binding.tvLeftBtn.text = it
        } ?: run {
            binding.tvLeftBtn.visibility = View.GONE
        }

        binding.tvRightBtn.text = rightBtnTxt

        binding.tvLeftBtn.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // The callback returns Unit, which is non-null, so dismiss runs only when no callback
            // was given.
            leftBtnClick?.invoke(this) ?: dismiss()
        }

        binding.tvRightBtn.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            rightBtnClick?.invoke(this) ?: dismiss()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val attributes = window.attributes ?: return
        // The dialog spans the screen minus 48 dp on each side. For example, with a 1080 px screen
        // and 48 dp equal to 144 px, the width is 1080 − 288 = 792 px.
        val edge = ScreenUtils.dpToPx(48f)
        attributes.width = (ScreenUtils.getScreenWidth(requireContext()) - 2 * edge).toInt()
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.dialog?.window?.attributes = attributes
    }
}
