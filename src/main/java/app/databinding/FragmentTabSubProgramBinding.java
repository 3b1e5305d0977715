/*
 * Declares the typed data-binding holder for the fragment_tab_sub_program layout: a RecyclerView
 * and a SmartRefreshLayout, plus a bindable TabSubscribeViewModel. The concrete subclass
 * implements setViewModel and stores the model in mViewModel, which getViewModel returns as is.
 * The inflate and bind overloads all resolve to the same layout id through ViewDataBinding,
 * defaulting the component when it is omitted.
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

import fm.qingting.islands.R;
import fm.qingting.islands.subscribe.TabSubscribeViewModel;

public abstract class FragmentTabSubProgramBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcv;
    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * Starts as null by Java default until a subclass writes it, so callers of getViewModel must
     * handle null.
     */
    @Bindable
    public TabSubscribeViewModel mViewModel;

    public FragmentTabSubProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RecyclerView rcv,
                                        SmartRefreshLayout srl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcv = rcv;
        this.srl = srl;
    }

    public abstract void setViewModel(@Nullable TabSubscribeViewModel viewModel);

    @Nullable
    public TabSubscribeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTabSubProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabSubProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTabSubProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is not attached anywhere.
        return ViewDataBinding.<FragmentTabSubProgramBinding>inflateInternal(inflater, R.layout.fragment_tab_sub_program, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTabSubProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTabSubProgramBinding>inflateInternal(inflater, R.layout.fragment_tab_sub_program, root, attachToRoot, component);
    }

    public static FragmentTabSubProgramBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTabSubProgramBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from fragment_tab_sub_program.
        return (FragmentTabSubProgramBinding)bind(component, view, R.layout.fragment_tab_sub_program);
    }
}
