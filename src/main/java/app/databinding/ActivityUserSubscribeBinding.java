/*
 * Abstract binding for the activity_user_subscribe layout: a nav bar and a RecyclerView inside a
 * SmartRefreshLayout, driven by a PageListModel. A concrete subclass supplies setViewModel and
 * passes the views to the constructor. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the shorter forms supply
 * DataBindingUtil's default component.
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
import fm.qingting.islands.view.CommonNavBar;

public abstract class ActivityUserSubscribeBinding extends ViewDataBinding {


    /**
     * Typed as the general PageListModel, so any model of that type can drive this page.
     * getViewModel returns null until a subclass's setViewModel stores one.
     */
    @Bindable
    public PageListModel mViewModel;
    @NonNull
    public final CommonNavBar navBar;
    @NonNull
    public final RecyclerView rcv;
    /**
     * The refresh layout wraps the list, so pull-to-refresh and load-more are handled on srl while
     * rcv only shows the items.
     */
    @NonNull
    public final SmartRefreshLayout srl;
    /**
     * The rcv and srl arguments are stored under their own names, which the callers use.
     *
     */
    public ActivityUserSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonNavBar navBar
        , RecyclerView rcv
        , SmartRefreshLayout srl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBar = navBar;
        this.rcv = rcv;
        this.srl = srl;
    }
    public abstract void setViewModel(@Nullable PageListModel ViewModel);
    @Nullable
    public PageListModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityUserSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching. The default component is added by the next overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root. With false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes activity_user_subscribe maps to this binding type.
        return (ActivityUserSubscribeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_subscribe, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityUserSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same path as the four-argument form, but with root null and attachToRoot false.
        return (ActivityUserSubscribeBinding)ViewDataBinding.inflateInternal(inflater, fm.qingting.islands.R.layout.activity_user_subscribe, null, false, component);
    }
    public static ActivityUserSubscribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from activity_user_subscribe, the layout id used by inflate.
        return (ActivityUserSubscribeBinding)bind(component, view, R.layout.activity_user_subscribe);
    }
}
