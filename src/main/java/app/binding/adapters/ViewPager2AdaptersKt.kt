/*
 * Two-way data binding for ViewPager2's currentItem. The setter moves the pager, and a page-change
 * callback tells the binding to read the new value back through getCurrentItem.
 */
package app.binding.adapters

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import androidx.databinding.InverseBindingListener
import androidx.viewpager2.widget.ViewPager2
import fm.qingting.common.R
import kotlin.jvm.JvmStatic

/**
 * Names getCurrentItem as the getter and currentItemAttrChanged as the change event for the
 * inverse binding.
 */
@InverseBindingMethods(
    InverseBindingMethod(
        type = ViewPager2::class,
        attribute = "currentItem",
        method = "getCurrentItem",
        event = "currentItemAttrChanged",
    )
)
object ViewPager2AdaptersKt {
    @JvmStatic
    @BindingAdapter(value = ["currentItem", "smoothScroll"], requireAll = false)
    fun ViewPager2.setCurrentItem(itemIndex: Int, smoothScroll: Boolean?) {
        // smoothScroll is optional; when it is absent or null, the move is animated.
        setCurrentItem(itemIndex, smoothScroll ?: true)
    }

    @BindingAdapter("currentItemAttrChanged")
    @JvmStatic
    fun ViewPager2.setCurrentItemListener(listener: InverseBindingListener?) {
        // The previous callback is kept in a tag and unregistered first, so rebinding never
        // registers two; a null listener only unregisters.
        val viewPager2monitorCurrentItem = R.id.viewPager2monitorCurrentItem
        @Suppress("UNCHECKED_CAST")
        val has = getTag(viewPager2monitorCurrentItem) as? ViewPager2.OnPageChangeCallback

        has?.let {
            unregisterOnPageChangeCallback(it)
        }

        if (listener == null) {
            return
        }
        val newListener = object : ViewPager2.OnPageChangeCallback() {
            // Only page selection triggers onChange; scroll progress alone does not.
            override fun onPageSelected(position: Int) {
                listener.onChange()
            }
        }
        registerOnPageChangeCallback(newListener)
        setTag(viewPager2monitorCurrentItem, newListener)
    }
}
