/*
 * A bottom-sheet dialog for writing either a new comment or a reply, chosen by the target set
 * through withTarget before it is shown. onCreateView builds the PushCommentViewModel and wires
 * the input, and publishing hands the text, the target and the checkbox state to pushComment.
 * onActivityCreated, which runs after onCreateView has set viewModel, watches commentState. A
 * non-null result posts a refresh event chosen by type and closes the dialog. A keyboard-height
 * observer lifts a bottom spacer so the input stays above the soft keyboard.
 */
package app.player.settings

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.DialogCommentBinding
import app.trace.view.TraceViewHelper
import app.util.HeightListener
import app.util.setHideable
import app.widget.SafeDialogFragment
import fm.qingting.base.R
import fm.qingting.base.bus.CommentDetailPublishEvent
import fm.qingting.base.bus.CommentListActPublishEvent
import fm.qingting.base.bus.EventBus
import fm.qingting.base.utils.KeyboardHeightObserver
import fm.qingting.islands.net.bean.CommentBean
import fm.qingting.islands.view.PushCommentViewModel

/**
 * For type 1, objId must be a String, and for type 2 it must be an Int, or the cast in the result
 * observer throws; any other type posts no event.
 */
class CommentAdapter(val type: Int = 0, val objId: Any = "") : SafeDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, process restore), the dialog has lost what
        // it comments on, so it closes; the screen made again shows a new one.
        if (savedInstanceState != null) dismiss()
    }

    lateinit var binding: DialogCommentBinding
    private var target: Any? = null
    private var viewModel: PushCommentViewModel? = null

    /**
     * Created lazily so requireActivity is first called in onCreateView, when the fragment is
     * attached.
     */
    private val keyboardObserverLazy = lazy {
        KeyboardHeightObserver(requireActivity())
    }

    /**
     * The keyboard height becomes the bottom margin of spaceBottom, and hiding the keyboard sets
     * it back to 0; reassigning layoutParams makes the new margin take effect.
     */
    private val keyboardListener = object : HeightListener {
        override fun onHeightChanged(height: Int) {
            Log.i("cjl", "onKeyboardShow: hei = $height")
            val layoutParams = binding.spaceBottom.layoutParams as ViewGroup.LayoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.bottomMargin = height
            }
            binding.spaceBottom.layoutParams = layoutParams
        }

        override fun onHidden() {
            Log.i("cjl", "onKeyboardShow: hide")
            val layoutParams = binding.spaceBottom.layoutParams as ViewGroup.LayoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.bottomMargin = 0
            }
            binding.spaceBottom.layoutParams = layoutParams
        }
    }

    /**
     * Set when the target changes, and consumed by the next onCreateView to clear the input.
     */
    private var textNeedsReset = false

    /**
     * Targets are compared with equals, so showing the dialog again for the same target keeps the
     * flag untouched. The builder returns this so calls can be chained.
     */
    fun withTarget(target: Any): CommentAdapter {
        if (this.target != target) {
            textNeedsReset = true
        }
        this.target = target
        return this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel?.let {
            // A null result goes to dealNullData and the dialog stays open for another try.
            it.commentState?.observe(this, Observer { bean ->
                bean ?: run {
                    viewModel?.dealNullData(viewModel!!.commentState)
                    return@Observer
                }
                when (type) {
                    1 -> {
                        EventBus.post(CommentListActPublishEvent(objId as String, (target as? CommentBean)?.root_comment_id))
                    }
                    2 -> {
                        EventBus.post(CommentDetailPublishEvent(objId as Int))
                    }
                }
                // Clearing target means the next withTarget call, whatever its argument, compares
                // against null and marks the text for reset.
                target = null
                dismiss()
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_FRAME,
            R.style.QTTheme_Base_DayNight_KeyBoardBottomSheetDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment, so it lives only as long as this dialog
        // instance.
        viewModel = ViewModelProvider(this).get(PushCommentViewModel::class.java)
        binding = DialogCommentBinding.inflate(inflater, container, false)

        keyboardObserverLazy.value.observe(lifecycle, keyboardListener)
        // The flag is cleared here, so the draft is wiped only once per target change.
        if (textNeedsReset) {
            textNeedsReset = false
            binding.etComment.post {
                binding.etComment.setText(null)
            }
        }

        // A String target gets the prompt for a new comment, and a CommentBean gets a reply prompt
        // with that comment's user name; any other target leaves the hint empty.
        binding.etComment.hint = when (val data = target) {
            is String -> {
                "说说你听完这期节目的想法..."
            }
            is CommentBean -> {
                "回复 ${data.user_name}："
            }
            else -> ""
        }
        binding.ivCheckBox.isSelected = false
        // The recommend checkbox and its tip apply only to new comments. Its selection is reset
        // each time the view is built.
        when (target) {
            is String -> {
                binding.ivCheckBox.visibility = View.VISIBLE
                binding.tvRecommendTip.visibility = View.VISIBLE
            }
            is CommentBean -> {
                binding.ivCheckBox.visibility = View.GONE
                binding.tvRecommendTip.visibility = View.GONE
            }
        }

        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Publish is enabled only while the text is non-blank and the counter view reports
                // no overflow.
                binding.tvPublish.isEnabled = !(s.isNullOrBlank() || binding.etCountListener.isOverMaxCount())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.ivCheckBox.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            binding.ivCheckBox.isSelected = !binding.ivCheckBox.isSelected
        }

        binding.tvPublish.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Checked again at click time, so an over-limit text is never sent even if the button
            // was enabled.
            val count = binding.etCountListener.isOverMaxCount()
            if (count)
                return@setOnClickListener
            val text = binding.etComment.text.toString().trim()
            if (!text.isBlank()) {
                // target must have been set through withTarget; a null target throws here.
                viewModel!!.pushComment(target!!, text, binding.ivCheckBox.isSelected)
            } else {
                Toast.makeText(requireContext(), "不可发布空内容", Toast.LENGTH_SHORT).show()
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setHideable(false)
    }
}
