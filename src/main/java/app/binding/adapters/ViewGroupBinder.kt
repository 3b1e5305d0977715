/*
 * Fills a ViewGroup with one child per list item, reusing existing children and a small per-group
 * pool of removed views instead of inflating anew on every update. setItems turns a data-binding
 * layout id and variable id into an ItemViewHandler and passes it to bindItemViews. bindItemViews
 * rebinds the children at matching indexes and appends new ones once the list runs past the
 * existing children. It then moves trailing extra children into the pool kept under
 * tag_view_group_scrap. obtainScrapView takes from that pool before falling back to the handler's
 * createView.
 */
package app.binding.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import fm.qingting.common.R
import kotlin.jvm.JvmStatic

object ViewGroupBinder {

    // Keeps at most 10 removed views for later reuse
    private fun ViewGroup.recycleView(view: View) {
        // The pool is created on first removal and stored in the group's own tag, so it lasts as
        // long as the view. Once it is full, further removed views are simply dropped.
        val scrapViews = getTag(R.id.tag_view_group_scrap) as? ArrayList<View>
            ?: ArrayList<View>(10).apply {
                setTag(R.id.tag_view_group_scrap, this)
            }
        if (scrapViews.size >= 10) {
            return
        }
        scrapViews.add(view)
    }

    /**
     * Any of the four attributes may be missing, and layoutId and brId then arrive as 0. Each bind
     * sets the item into variable brId and runs executePendingBindings, so the child is current
     * before it is added.
     */
    @BindingAdapter(value = ["layoutId", "brId", "items", "onItemClick"], requireAll = false)
    @JvmStatic
    fun <T> setItems(
        viewGroup: ViewGroup,
        layoutId: Int,
        brId: Int,
        items: List<T>?,
        onItemClick: ((View, T, Int) -> Unit)? = null
    ) {
        @Suppress("UNCHECKED_CAST")
        bindItemViews(viewGroup, items, object : ItemViewHandler<T> {
            override fun createView(viewGroup: ViewGroup): View {
                return DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context), layoutId, viewGroup, false
                )!!.root
            }

            override fun bindView(view: View, item: T, position: Int) {
                // For a view inflated through DataBindingUtil, including a pooled one, bind
                // returns its existing binding rather than creating a new one.
                DataBindingUtil.bind<ViewDataBinding>(view)!!.run {
                    setVariable(brId, item)
                    executePendingBindings()
                    onItemClick?.let {
                        root.setOnClickListener { v -> it.invoke(v, item, position) }
                    }
                }
            }
        })
    }

    @JvmStatic
    fun <T> bindItemViews(
        viewGroup: ViewGroup,
        items: List<T>?,
        handler: ItemViewHandler<T>?
    ) {
        // A null list or a null handler leaves the children untouched.
        if (items != null && handler != null) {
            val isEmpty = viewGroup.childCount == 0
            if (isEmpty) {
                items.forEachIndexed { index, t ->
                    val view = viewGroup.obtainScrapView { handler.createView(viewGroup) }
                    handler.bindView(view, t, index)
                    viewGroup.addView(view)
                }
            } else {
                // Once one index has no child, every later index is past the end too, so addNew
                // skips the lookup and appends directly. Example: with 3 children and 5 items,
                // indexes 0 to 2 are rebound and 3 and 4 are appended.
                var addNew = false
                items.forEachIndexed { index, t ->
                    if (addNew) {
                        val view = viewGroup.obtainScrapView { handler.createView(viewGroup) }
                        handler.bindView(view, t, index)
                        viewGroup.addView(view)
                        return@forEachIndexed
                    }
                    val existView = viewGroup.getChildAt(index)
                    if (existView == null) {
                        addNew = true
                        val view = viewGroup.obtainScrapView { handler.createView(viewGroup) }
                        handler.bindView(view, t, index)
                        viewGroup.addView(view)
                        return@forEachIndexed
                    } else {
                        handler.bindView(viewGroup.getChildAt(index), t, index)
                    }

                }
            }

            // Trims from the end so earlier indexes still match their items. For example, 5
            // children and 2 items remove indexes 4, 3 and 2 into the pool.
            while (items.size < viewGroup.childCount) {
                viewGroup.removeAndRecycleViewAt(viewGroup.childCount - 1)
            }

        }
    }

    private fun ViewGroup.removeAndRecycleViewAt(index: Int) {
        // The child is taken before removeViewAt so it can still be pooled afterwards.
        getChildAt(index).run {
            removeViewAt(index)
            recycleView(this)
        }
    }

    private inline fun ViewGroup.obtainScrapView(viewFactory: () -> View): View {
        var view: View? = null
        val recycleScraps = getTag(R.id.tag_view_group_scrap) as? ArrayList<View>
        if (recycleScraps != null) {
            if (!recycleScraps.isEmpty()) {
                // Takes the most recently pooled view, which is the cheapest removal from an
                // ArrayList.
                view = recycleScraps.removeAt(recycleScraps.size - 1)
            }
        }

        return view ?: viewFactory.invoke()
    }
}
