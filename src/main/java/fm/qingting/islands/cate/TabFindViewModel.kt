/*
 * Holds an integer mode, starting at 0, and derives two LiveData booleans from it, which report
 * whether mode is 0 or 1.
 */
package fm.qingting.islands.cate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseFragment
import app.cate.FindProgramFragment
import app.cate.TabCateFragment
import fm.qingting.islands.BaseViewModel

class TabFindViewModel : BaseViewModel() {
    val mode = MutableLiveData(0)
    val isStateZero = mode.map { it == 0 }
    val isStateOne = mode.map { it == 1 }

    /**
     * The two fragments are built on first access, and that same list is returned afterwards.
     */
    val categories: List<BaseFragment> by lazy {
        listOf(FindProgramFragment.newInstance(), TabCateFragment.newInstance())
    }
}
