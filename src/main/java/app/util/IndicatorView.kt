package app.util

import android.content.Context
import l.a.a.a.g.d.e.e_2

class IndicatorView(context: Context) : e_2(context) {

    /**
     * Deselected state renders the title in regular weight.
     */
    override fun a(index: Int, totalCount: Int) {
        super.a(index, totalCount)
        setTextBold(this, false)
    }

    /**
     * Selected state renders the title in bold.
     */
    override fun c(index: Int, totalCount: Int) {
        super.c(index, totalCount)
        setTextBold(this, true)
    }
}
