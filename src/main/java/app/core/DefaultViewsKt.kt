/*
 * Installs empty, network-error and service-error placeholder views on list adapters. Each variant
 * that takes a view sets it as the adapter's empty view, then binds it with data binding to
 * optionally replace its image and text. For the two error kinds it also wires a reload click that
 * clears the clicked view's trace before calling the caller's lambda. The BaseDataBindingAdapter
 * variants pick one of the adapter's own bindings as the view and delegate to the matching
 * variant.
 */
package app.core

import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.EmptyViewBinding
import app.databinding.EmptyNetErrorBinding
import app.databinding.LayoutEmptyViewServiceErrBinding
import app.trace.view.TraceViewHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A null imgRes or content keeps the layout's own image or text; if bind yields null, the view is
 * still set as the empty view but is left unchanged.
 */
fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setDefaultEmptyDataView(view: View, @DrawableRes imgRes: Int? = null, content: String? = null) {
    setEmptyView(view)
    DataBindingUtil.bind<EmptyViewBinding>(view)?.run {
        imgRes?.let { imageView.setImageResource(it) }
        content?.let { tvContent.text = it }
    }
}


/**
 * When overlayView is present it is used as it is, and imgRes and content are ignored; otherwise
 * secondaryBinding's root gets the empty-data setup.
 */
fun <T, VB : ViewDataBinding> BaseDataBindingAdapter<T, VB>.setDefaultEmptyDataView(@DrawableRes imgRes: Int? = null, content: String? = null) {
    if (overlayView != null) {
        setEmptyView(overlayView!!)
    } else {
        setDefaultEmptyDataView(secondaryBinding.root, imgRes, content)
    }
}

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setDefaultNetErrView(view: View, @DrawableRes imgRes: Int? = null, content: String? = null, clickReload: () -> Unit) {
    setEmptyView(view)
    DataBindingUtil.bind<EmptyNetErrorBinding>(view)?.run {
        imgRes?.let { image.setImageResource(it) }
        content?.let { this.content.text = it }
        reload.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            clickReload()
        }
    }
}

/**
 * Uses tertiaryBinding's root as the network-error view.
 */
fun <T, VB : ViewDataBinding> BaseDataBindingAdapter<T, VB>.setDefaultNetErrView(@DrawableRes imgRes: Int? = null, content: String? = null, clickReload: () -> Unit) {
    setDefaultNetErrView(tertiaryBinding.root, imgRes, content, clickReload)
}


fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setDefaultServiceErrView(view: View, @DrawableRes imgRes: Int? = null, content: String? = null, clickReload: () -> Unit) {
    setEmptyView(view)
    DataBindingUtil.bind<LayoutEmptyViewServiceErrBinding>(view)?.run {
        imgRes?.let { imageView.setImageResource(it) }
        content?.let { tvContent.text = it }
        reloadText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            clickReload()
        }
    }
}

/**
 * Uses primaryBinding's root as the service-error view.
 */
fun <T, VB : ViewDataBinding> BaseDataBindingAdapter<T, VB>.setDefaultServiceErrView(@DrawableRes imgRes: Int? = null, content: String? = null, clickReload: () -> Unit) {
    setDefaultServiceErrView(primaryBinding.root, imgRes, content, clickReload)
}
