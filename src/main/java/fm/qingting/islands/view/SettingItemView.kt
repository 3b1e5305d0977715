package fm.qingting.islands.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 设置页的一行：左侧标题（布局里的 android:text），点击整行进入下一级，右侧显示内容文字（例如版本号）
 */
class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val contentView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        titleView.text = ta.getText(0)
        ta.recycle()
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(contentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * A null text clears the content shown on the right.
     */
    fun setContentText(contentText: String?) {
        contentView.text = contentText ?: ""
    }
}
