package fm.qingting.base

import app.base.StatusBarColorListener
import b.s.g0
import fm.qingting.islands.BaseViewModel

/**
 * Forwards each status bar color change into colorData.
 */
open class BaseMainColorViewModel : BaseViewModel(), StatusBarColorListener {
    val colorData = g0<Int>()

    override fun onStatusBarColorChanged(color: Int) {
        colorData.q(color)
    }
}
