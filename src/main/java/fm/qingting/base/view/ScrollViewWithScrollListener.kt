/*
 * Forwards each new vertical scroll offset from onScrollChanged to one optional listener. The
 * listener can be set through the property or through setListener, and setting it again replaces
 * the previous one.
 */
package fm.qingting.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ScrollViewWithScrollListener @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    var scrollChangeListener: ScrollChangeListener? = null

    interface ScrollChangeListener {
        fun onScrolled(scrollY: Int)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangeListener?.onScrolled(t)
    }

    fun setListener(listener: ScrollChangeListener) {
        this.scrollChangeListener = listener
    }
}
