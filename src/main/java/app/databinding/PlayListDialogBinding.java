/*
 * Gives typed access to the nine views of the dialog_play_list layout, among them the RecyclerView
 * rcv, the SmartRefreshLayout srl and the delete container with its text, and holds one bindable
 * PlayListViewModel. The setter is abstract, so the concrete subclass decides what assigning the
 * view model updates, while getViewModel only reads the field back. Instances are made by inflate,
 * which builds a new view tree, or by bind, which wraps an existing one. Both hand the
 * dialog_play_list id to ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.qingting.islands.R;
import fm.qingting.islands.mini.PlayListViewModel;

public abstract class PlayListDialogBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerDel;
    @NonNull
    public final ConstraintLayout containerRoot;
    @NonNull
    public final ImageView ivManageList;
    @NonNull
    public final RecyclerView rcv;
    @NonNull
    public final SmartRefreshLayout srl;
    @NonNull
    public final TextView tvDel;
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewTopBar;

    @Bindable
    protected PlayListViewModel viewModel;

    /**
     * Parameter order must match the view order the concrete subclass passes; rcv and srl keep
     * their names.
     */
    public PlayListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout containerDel
        , ConstraintLayout containerRoot
        , ImageView ivManageList
        , RecyclerView rcv
        , SmartRefreshLayout srl
        , TextView tvDel
        , TextView tvDone
        , TextView tvTitle
        , View viewTopBar
    ) {
        // Each view is stored in the field of the same name. The nine assignments run after the
        // base constructor has taken the root and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerDel = containerDel;
        this.containerRoot = containerRoot;
        this.ivManageList = ivManageList;
        this.rcv = rcv;
        this.srl = srl;
        this.tvDel = tvDel;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
        this.viewTopBar = viewTopBar;
    }

    public abstract void setViewModel(@Nullable PlayListViewModel item);

    /**
     * Returns the stored view model, which is null until the subclass setter assigns it.
     */
    @Nullable
    public PlayListViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static PlayListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayListDialogBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot) {
        // The default binding component is looked up on every call and forwarded to the deprecated
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayListDialogBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object bindingComponent) {
        return (PlayListDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_play_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PlayListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root view comes back unattached and without layout
        // params from a container.
        return (PlayListDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_play_list, null, false, bindingComponent);
    }

    public static PlayListDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayListDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // An existing view passed here must come from dialog_play_list, and a binding of any other
        // type makes the cast throw ClassCastException.
        return (PlayListDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_play_list);
    }
}
