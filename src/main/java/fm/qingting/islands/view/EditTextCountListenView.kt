/*
 * A FrameLayout that inflates ListenCountViewBinding into itself and reports whether an attached
 * EditText holds more characters than maxCount.
 */
package fm.qingting.islands.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout

import app.databinding.ListenCountViewBinding

class EditTextCountListenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    val binding: ListenCountViewBinding
    var bindingEt: EditText? = null
    var maxCount = 0

    fun isOverMaxCount(): Boolean {
        val et = bindingEt
        // With maxCount 10, an 11-character text gives true and a 10-character text gives false.
        // With the default of 0, any text counts as over. Without bindingEt, the view's selected
        // state is returned instead.
        return if (et != null) (et.text.length > maxCount) else this.isSelected
    }

    init {
        binding = ListenCountViewBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )
    }
}
