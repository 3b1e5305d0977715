/*
 * A vertical LinearLayoutManager that reports it cannot scroll vertically, which switches off
 * vertical scrolling driven through it.
 */
package fm.qingting.islands.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class LayoutManagerNoGestrureScroll(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
