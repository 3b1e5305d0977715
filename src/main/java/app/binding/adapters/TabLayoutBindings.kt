/*
 * Replaces the TabLayout's tab selection listener on binding changes, removing the old one so it
 * stops receiving events.
 */
package app.binding.adapters

import androidx.databinding.BindingAdapter
import com.google.android.material.tabs.TabLayout

@BindingAdapter("onTabSelected")
fun TabLayout.setOnTabSelectedListener(
    oldListener: TabLayout.OnTabSelectedListener?,
    newListener: TabLayout.OnTabSelectedListener?
) {
    oldListener?.let { removeOnTabSelectedListener(it) }
    newListener?.let {
        addOnTabSelectedListener(it)
    }
}
