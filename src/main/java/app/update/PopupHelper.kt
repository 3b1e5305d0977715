package app.update

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * 引导提示气泡：在锚点视图上方显示一段文字，点击气泡关闭
 */
object PopupHelper {

    /**
     * @param xOffset 相对锚点左边的水平偏移(dp)
     * @param onDismiss 气泡关闭时回调
     */
    fun show(
        context: Context,
        anchor: View,
        xOffset: Int,
        text: String,
        onDismiss: (() -> Unit)? = null
    ): PopupWindow {
        val density = context.resources.displayMetrics.density
        val padding = (10 * density).toInt()
        val textView = TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setPadding(padding, padding / 2, padding, padding / 2)
            background = GradientDrawable().apply {
                setColor(0xE6222426.toInt())
                cornerRadius = 6 * density
            }
        }
        val popupWindow = PopupWindow(
            textView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.isOutsideTouchable = true
        popupWindow.setOnDismissListener { onDismiss?.invoke() }
        textView.setOnClickListener { popupWindow.dismiss() }
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // 显示在锚点上方
        popupWindow.showAsDropDown(
            anchor,
            (xOffset * density).toInt(),
            -(anchor.height + textView.measuredHeight)
        )
        return popupWindow
    }
}
