/*
 * Builds the main screen's four tab fragments together on the first read of fragments and keeps
 * them for the view model's lifetime, next to a nullable tab listener.
 */
package fm.qingting.islands

import androidx.fragment.app.Fragment
import app.cate.TabFindFragment
import app.feed.adapter.TabMainFragment
import app.mine.ui.TabMineFragment
import app.subscribe.tab.TabSubscribeFragment

class MainActivityViewModel : BaseViewModel() {
    var listener: MainActivity.Tab? = null
    /**
     * Nothing is built until fragments is first read; later reads return the same four instances
     * in this order.
     */
    private val fragmentsLazy = lazy {
        listOf(
            TabMainFragment.newInstance(),
            TabFindFragment.newInstance(),
            TabSubscribeFragment.newInstance(),
            TabMineFragment.newInstance()
        )
    }
    val fragments: List<Fragment> by fragmentsLazy
}
