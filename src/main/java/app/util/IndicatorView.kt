/*
 * Pager tab title that, after the base class handles each selection change, calls setTextBold with
 * true when its tab becomes selected and false when deselected.
 */
package app.util

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class IndicatorView(context: Context) : SimplePagerTitleView(context) {

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextBold(false)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextBold(true)
    }
}
