/*
 * Exposes the RecyclerView and SmartRefreshLayout of fragment_program_list_in_album_detail, one
 * bindable PageListModel, and the entry points that inflate or bind this layout. Setting the model
 * is left to a concrete subclass, which writes the protected field that the getter reads. How the
 * model reaches the views is decided by that subclass. Every factory overload ends at
 * inflateInternal or ViewDataBinding.bind with this layout id.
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

public abstract class FragmentProgramListInAlbumDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * Protected so the subclass's setter can write it; it stays null until setProgramListViewModel
     * is first called.
     */
    @Bindable
    protected PageListModel programListViewModel;

    public FragmentProgramListInAlbumDetailBinding(Object _bindingComponent, View _root
            , int _localFieldCount, @NonNull RecyclerView rcv, @NonNull SmartRefreshLayout srl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcv = rcv;
        this.srl = srl;
    }

    @NonNull
    public static FragmentProgramListInAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null unless the app installed one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProgramListInAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned root is detached and its XML layout params are
        // not resolved against a parent.
        return inflateInternal(inflater, R.layout.fragment_program_list_in_album_detail, null, false, component);
    }

    @NonNull
    public static FragmentProgramListInAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProgramListInAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_program_list_in_album_detail, root, attachToRoot, component);
    }

    public static FragmentProgramListInAlbumDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProgramListInAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a fragment_program_list_in_album_detail
        // layout.
        return (FragmentProgramListInAlbumDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_program_list_in_album_detail);
    }

    /**
     * The subclass stores the value and schedules a rebind; passing null is allowed.
     */
    public abstract void setProgramListViewModel(@Nullable PageListModel programListViewModel);

    @Nullable
    public PageListModel getProgramListViewModel() {
        return programListViewModel;
    }
}
