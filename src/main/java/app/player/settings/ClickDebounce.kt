/*
 * Binds an EditTextCountListenView to a separate EditText so that the view shows a live
 * "typed/max" character counter. The view is flagged selected and a tip is shown while the text is
 * longer than the limit.
 */
package app.player.settings

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.databinding.BindingAdapter
import fm.qingting.islands.view.EditTextCountListenView

object ClickDebounce {
    @BindingAdapter("bindingEtCountListenTarget", "bindingEtMaxCount", requireAll = true)
    @JvmStatic
    fun EditTextCountListenView.bindEditText(editText: EditText, maxCount: Int) {
        binding.countView.text = "0/$maxCount"
        bindingEt = editText
        this.maxCount = maxCount

        // The counter is written only after an edit, so text already in the field shows as 0 until
        // the first change.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                binding.countView.text = "$length/$maxCount"
                // The limit itself is allowed: with maxCount 200, a length of 200 keeps the tip
                // hidden, while 201 selects the view and shows it.
                val overMaxCount = length > maxCount
                isSelected = overMaxCount
                binding.tipView.visibility = if(overMaxCount) View.VISIBLE else View.GONE
            }
        })
    }
}
