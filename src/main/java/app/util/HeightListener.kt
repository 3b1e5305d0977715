/*
 * Callback pair reporting a new height value and a hidden state.
 */
package app.util

interface HeightListener {
    /**
     * 当键盘高度改变
     */
    fun onHeightChanged(height: Int)

    /**
     * 当键盘隐藏时调用
     */
    fun onHidden()
}
