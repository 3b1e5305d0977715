/*
 * Stores each status bar color reported through StatusBarColorListener in colorData via setValue,
 * so callbacks must come on the main thread.
 */
package fm.qingting.base

import app.base.StatusBarColorListener
import androidx.lifecycle.MutableLiveData
import fm.qingting.islands.BaseViewModel

open class BaseMainColorViewModel : BaseViewModel(), StatusBarColorListener {
    val colorData = MutableLiveData<Int>()

    override fun onStatusBarColorChanged(color: Int) {
        colorData.setValue(color)
    }
}
