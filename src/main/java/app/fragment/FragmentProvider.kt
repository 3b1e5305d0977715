/*
 * Returns one headless fragment per activity, found by a tag built from the concrete subclass,
 * creating and adding it through createFragment on first request.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class FragmentProvider<out T : Fragment>(private val activity: FragmentActivity) {
    private val tag = javaClass.kotlin.toString()

    fun getFragment(): T {
        var fragment = activity.supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = createFragment(); val manager = activity.supportFragmentManager
            // Executing pending transactions at once means the next lookup by tag finds it.
            manager.beginTransaction().add(fragment, tag).commit(); manager.executePendingTransactions()
        }
        @Suppress("UNCHECKED_CAST")
        return fragment as T
    }

    abstract fun createFragment(): T
}
