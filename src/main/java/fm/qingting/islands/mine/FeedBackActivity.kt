/*
 * Runs a feedback screen where the user picks a feedback type from a server-loaded list, writes
 * text and submits it through the shared view model. onCreate binds the layout, then wires the
 * views and observers, then asks the view model to load the types. Each time the item list
 * changes, the rows are rebuilt. Any row tap or text edit re-checks whether submit may be enabled.
 * A successful submit shows a toast and leaves the screen.
 */
package fm.qingting.islands.mine

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.base.BaseActivity
import app.page.PageRegistry
import app.util.ClipboardUtils
import app.databinding.ActivityFeedBackBinding
import app.databinding.ItemFeedBackBinding
import app.trace.view.TraceViewHelper
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import fm.qingting.islands.R
import fm.qingting.islands.net.bean.FeedBackItem

class FeedBackActivity : BaseActivity() {
    override fun getPageConfig(): PageRegistry.Page? {
        return PageRegistry.Page.FEEDBACK
    }

    /**
     * Created lazily from the shared factory and stored in this activity's own viewModelStore.
     */
    private val viewModel: FeedBackViewModel by ViewModelFactoryProvider.sharedFactory.let { factory ->
        LazyViewModel(FeedBackViewModel::class, { viewModelStore }, { this }, { factory })
    }

    private lateinit var binding: ActivityFeedBackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here, because initViews and bindLiveData both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        initViews()
        bindLiveData()
        viewModel.loadItems()
    }

    private fun bindLiveData() {
        viewModel.items.observe(this, Observer {
            it?.let { items ->
                binding.containerFeedBackTypes.removeAllViews()
                items.forEachIndexed { index, item ->
                    val itemBinding = ItemFeedBackBinding.inflate(
                        LayoutInflater.from(this@FeedBackActivity),
                        binding.containerFeedBackTypes,
                        true
                    )
                    itemBinding.run {
                        feedBackItem = item
                        root.setOnClickListener {
                            TraceViewHelper.clearTrace(it)
                            val currentPosition = index
                            // Only one feedback type stays checked at a time
                            if (item.switchCheckState()) {
                                items.forEachIndexed { index1, feedBackItem ->
                                    if (index1 != currentPosition) {
                                        feedBackItem.checked = false
                                    }
                                }
                            }
                            refreshSubmitButton()
                        }
                    }
                }
            } ?: run {
                // A null list is passed to dealNullData together with the LiveData it came from.
                viewModel.dealNullData(viewModel.items)
            }
        })

        viewModel.submitResult.observe(this, Observer {
            it?.let {
                Toast.makeText(this@FeedBackActivity, "反馈成功", Toast.LENGTH_SHORT).show()
                // Leaves the screen only after the success toast has been shown.
                onBackPressed()
            } ?: run {
                viewModel.dealNullData(viewModel.submitResult)
            }
        })
    }

    private fun refreshSubmitButton() {
        // A list that has not loaded gives null, and "== true" then counts it as nothing checked.
        val checked = viewModel.items.value?.any { item ->
            item.checked
        } == true
        val content = binding.etContent.text.toString().trim()
        // Text is trimmed before the check, so input made only of spaces keeps the button
        // disabled.
        binding.tvSubmit.isEnabled = checked && content.isNotBlank()
    }

    private fun initViews() {
        binding.tvSubmit.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            val content = binding.etContent.text.toString().trim()
            // The "!!" throws if items has not loaded yet. Only the ids of checked items are
            // collected.
            val requestType = viewModel.items.value!!.filter { item -> item.checked }.map { item -> item.id }
            viewModel.submit(content, requestType)
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refreshSubmitButton()
            }
        })

        val officialWeChat = "DemoCast"
        val officialWeChatMessage = resources.getString(R.string.text_feed_back_bottom_wechat_describe, officialWeChat)
        binding.tvOfficialWechat.run {
            // A transparent highlight keeps the tapped link from showing a background color.
            highlightColor = Color.TRANSPARENT
            // Without LinkMovementMethod, the ClickableSpan below would never receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            val spanStringBuilder = SpannableString(officialWeChatMessage)
            // The span covers the name wherever it appears in the formatted text. For example, in
            // "Add DemoCast" startIndex is 4 and endIndex is 12.
            val startIndex = officialWeChatMessage.indexOf(officialWeChat)
            val endIndex = startIndex + officialWeChat.length
            spanStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Tapping the name copies it to the clipboard and confirms with a toast.
                    ClipboardUtils.copyText(this@FeedBackActivity, officialWeChat)
                    Toast.makeText(this@FeedBackActivity, "复制到剪切板成功", Toast.LENGTH_SHORT).show()
                }

                // Replaces the default link styling with the regular font color and no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@FeedBackActivity, R.color.fontColor_1_222426)
                    ds.isUnderlineText = false
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = spanStringBuilder
        }
    }
}
