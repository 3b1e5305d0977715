/*
 * Holds the listen-history layout's mini player, nav bar, RecyclerView and refresh layout, plus a
 * bindable PageListModel whose setter is left abstract. Every inflate and bind overload ends in
 * the framework with R.layout.activity_mine_listen_history. The short forms fill in
 * DataBindingUtil's default component and delegate to the deprecated forms that take the component
 * explicitly.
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
import fm.qingting.islands.mini.MiniPlayer;
import fm.qingting.islands.view.CommonNavBar;

public abstract class ActivityMineListenHistoryBinding extends ViewDataBinding {

    @NonNull
    public final MiniPlayer miniPlayer;

    @NonNull
    public final CommonNavBar navBar;

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * This is the value getViewModel returns, and it stays null until something assigns it.
     */
    @Bindable
    public PageListModel mViewModel;

    /**
     * The RecyclerView argument is stored as rcv and the SmartRefreshLayout as srl. The local
     * field count goes unchanged to the base class.
     */
    public ActivityMineListenHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, MiniPlayer miniPlayer, CommonNavBar navBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.miniPlayer = miniPlayer;
        this.navBar = navBar;
        this.rcv = recyclerView;
        this.srl = refreshLayout;
    }

    public abstract void setViewModel(@Nullable PageListModel model);

    @Nullable
    public PageListModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMineListenHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot true, the inflated root is added to that parent. With
        // false, the parent only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineListenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineListenHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_listen_history, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMineListenHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the root comes back detached and gets no
        // layout parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_listen_history, null, false, component);
    }

    public static ActivityMineListenHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineListenHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return ViewDataBinding.bind(component, view, R.layout.activity_mine_listen_history);
    }
}
