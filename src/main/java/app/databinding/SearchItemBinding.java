/*
 * Binding for fragment_search_item that exposes its RecyclerView rcv and SmartRefreshLayout srl
 * and holds one bindable PageListModel. Callers create it with inflate or attach it to existing
 * views with bind. The concrete subclass implements setViewModel and decides what the model
 * drives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.PageListModel;
import fm.qingting.islands.R;

public abstract class SearchItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rcv;
    @NonNull
    public final SmartRefreshLayout srl;

    @Bindable
    protected PageListModel viewModel;

    /**
     * Only two views are passed, rcv first and then srl, and both are stored under the same names.
     */
    public SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rcv
        , SmartRefreshLayout srl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcv = rcv;
        this.srl = srl;
    }

    public abstract void setViewModel(@Nullable PageListModel item);

    /**
     * Returns the page list model field, which stays null until the subclass setter assigns it.
     */
    @Nullable
    public PageListModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest entry point, using the default component with no parent and leaving the root
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot) {
        // Passes the parent and the attach flag through unchanged. With attachToRoot true, the
        // inflater adds the new root to that parent before returning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object bindingComponent) {
        return (SearchItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SearchItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_item, null, false, bindingComponent);
    }

    public static SearchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast to this type throws ClassCastException when the binding made for
        // fragment_search_item does not extend it.
        return (SearchItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_search_item);
    }
}
