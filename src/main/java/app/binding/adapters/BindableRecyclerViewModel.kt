/*
 * Holds the bindable state of a list screen (refreshing flag, items, click callback, item
 * decoration, empty-state click listener); each property's delegate stores the value and notifies
 * data binding with its BR id when it changes.
 */
package app.binding.adapters

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.RecyclerView
import fm.qingting.common.BR

/**
 * RecyclerView 数据模型，子类可继承此类
 */
open class BindableRecyclerViewModel<T>(val brId: Int, val layoutId: Int = 0) :
    BaseObservable() {
    /**
     * @attr refreshing 刷新状态
     * @attr items 列表的数据
     * @attr onItemClick 列表的点击回调
     * @attr itemDecoration 列表的间隔
     */
    @get:Bindable
    var refreshing by BooleanObservableProperty(BR.refreshing)

    /**
     * Starts as an empty list; assigning a list equal to the current one sends no notification.
     */
    @get:Bindable
    var items by ObjectObservableProperty(BR.items, emptyList<T>())

    @get:Bindable
    var onItemClick by observableObject<((View, T, Int) -> Unit)?>(BR.onItemClick)

    @get:Bindable
    var itemDecoration by observableObject<RecyclerView.ItemDecoration>(BR.itemDecoration)

    @get:Bindable
    var emptyOnClickListener by observableObject<View.OnClickListener?>(BR.emptyOnClickListener)
}
