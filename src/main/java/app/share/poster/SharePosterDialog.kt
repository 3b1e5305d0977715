package app.share.poster

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.umeng.socialize.bean.SHARE_MEDIA

import fm.qingting.base.R
import fm.qingting.islands.share.SharePosterActivity

import app.share.ShareDataBean as ShareData
import app.share.ShareHelper
import app.util.ClipboardUtils
import app.databinding.DialogShareBinding
import app.widget.SafeDialogFragment
import app.trace.view.TraceViewHelper

/**
 * Bottom-sheet share panel offering poster, two WeChat share targets and link copy, configured
 * through the chained setters before it is shown.
 */
class SharePosterDialog : SafeDialogFragment() {

    private lateinit var binding: DialogShareBinding
    /**
     * Must be set with withShareData before the WeChat or copy-link buttons are tapped, or reading
     * this lateinit property throws.
     */
    private lateinit var shareData: ShareData

    private var posterUrl: String? = null

    /**
     * Returns this so the setters can be chained on a new instance.
     */
    fun withShareData(shareDataBean: ShareData): SharePosterDialog {
        this.shareData = shareDataBean
        return this
    }

    fun withPosterUrl(posterUrl: String?): SharePosterDialog {
        this.posterUrl = posterUrl
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog so the dialog it builds uses the no-frame
        // transparent bottom-sheet theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.QTTheme_Base_DayNight_TransBgBottomSheetDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogShareBinding.inflate(inflater, container, false)
        // A null or blank URL hides both poster views, so the poster click handler, which asserts
        // posterUrl non-null, cannot be tapped without one.
        if (posterUrl.isNullOrBlank()) {
            binding.ivPoster.visibility = View.GONE
            binding.tvPoster.visibility = View.GONE
        } else {
            binding.ivPoster.visibility = View.VISIBLE
            binding.tvPoster.visibility = View.VISIBLE
        }
        binding.tvCancel.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            dismiss()
        }
        binding.ivPoster.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            SharePosterActivity.start(
                requireContext(),
                posterUrl!!
            )
            // Every handler dismisses the dialog after its action, so each choice is one-shot.
            dismiss()
        }

        binding.ivWechat.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Both WeChat targets pass the same shareData; only the SHARE_MEDIA value differs.
            ShareHelper.shareWeb(SHARE_MEDIA.WEIXIN, requireActivity(), shareData)
            dismiss()
        }

        binding.ivPyq.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            ShareHelper.shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE, requireActivity(), shareData)
            dismiss()
        }
        binding.ivCopyLink.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Copies only the link field, then shows a short toast.
            ClipboardUtils.copyText(requireContext(), shareData.link)
            Toast.makeText(requireContext(), "复制到剪切板成功", Toast.LENGTH_SHORT).show()
            dismiss()
        }
        return binding.root
    }
}
