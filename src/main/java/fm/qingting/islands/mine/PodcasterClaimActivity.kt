/*
 * Shows the podcaster-claim notes in one TextView, followed by a tappable copy icon that copies
 * the content's wechat value to the clipboard. onCreate inflates the binding, makes the TextView
 * able to receive span clicks, subscribes to viewModel.claimContent and then calls loadData. When
 * the LiveData emits, the observer rebuilds the whole text. If it emits null, the observer hands
 * the LiveData to dealNullData and renders nothing.
 */
package fm.qingting.islands.mine

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.page.PageRegistry
import app.util.ClipboardUtils
import app.widget.MarginImageSpan
import app.core.AppUrls
import app.databinding.ActivityPodcasterClaimBinding
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import fm.qingting.islands.R
import fm.qingting.islands.web.WebActivity

class PodcasterClaimActivity : BaseActivity() {

    companion object {
        /**
         * This does not start PodcasterClaimActivity; it opens WebActivity at
         * AppUrls.claimPodcastUrl.
         */
        fun launch(context: Context) {
            WebActivity.start(context, AppUrls.claimPodcastUrl)
        }
    }

    private lateinit var binding: ActivityPodcasterClaimBinding
    /**
     * The ViewModel is created lazily through the shared factory and kept in this activity's
     * viewModelStore. It is first touched in observeClaimContent.
     */
    private val viewModel: PodcasterClaimViewModel by ViewModelFactoryProvider.sharedFactory.let { factory ->
        LazyViewModel(PodcasterClaimViewModel::class, { viewModelStore }, { this }, { factory })
    }

    /**
     * The bounds are set to the drawable's minimum size so that it has a drawable area inside the
     * span. If getDrawable returns null, copyIcon stays null.
     */
    private val copyIcon by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_tag_text_copy, null)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    override fun getPageConfig(): PageRegistry.Page? = null

    private fun observeClaimContent() {
        viewModel.claimContent.observe(this) { content ->
            if (content == null) {
                viewModel.dealNullData(viewModel.claimContent)
                return@observe
            }
            binding.tvClaimContent.run {
                // The image span and the click span are set on the standalone "复制" string, so
                // indices 0 to 2 cover exactly its two characters. For example, notes "abc" gives
                // the text "abc 复制", and both spans land on the last two characters. The icon
                // replaces them, and tapping there copies.
                text = SpannableStringBuilder().apply {
                    append(content.notes)
                    append(" ")
                    append(SpannableString("复制").apply {
                        setSpan(
                            MarginImageSpan(copyIcon),
                            0,
                            2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // The copy uses the content captured by this emission, so each
                                // rebuild copies the latest value.
                                ClipboardUtils.copyText(this@PodcasterClaimActivity, content.wechat)
                                Toast.makeText(
                                    this@PodcasterClaimActivity,
                                    "复制成功",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            // Keeps the default link colour and underline off the copy icon
                            override fun updateDrawState(ds: TextPaint) {
                            }
                        }, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    })
                }
            }
        }
    }

    private fun setupTextView() {
        binding.tvClaimContent.apply {
            // Without LinkMovementMethod, ClickableSpan.onClick never fires. The transparent
            // highlight avoids a coloured box over the icon while it is pressed.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so it must be assigned before setupTextView and the observer touch
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_podcaster_claim)
        setupTextView()
        observeClaimContent()
        viewModel.loadData()
    }
}
